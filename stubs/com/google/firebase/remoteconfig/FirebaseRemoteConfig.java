// Stand-in for Firebase Remote Config: recordFetch(record, task) keeps a finished fetch and tells
// whether it succeeded.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import tasks.TaskRecord;

public class FirebaseRemoteConfig {
    public static Object recordFetch(TaskRecord record, Task<?> task) {
        return record.set(task);
    }
}
