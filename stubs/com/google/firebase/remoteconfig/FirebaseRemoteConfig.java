// Stand-in for Firebase Remote Config: recordFetch(record, task) keeps a finished fetch and tells
// whether it succeeded.
package com.google.firebase.remoteconfig;

import tasks.TaskRecord;
import tasks.TaskResult;

public class FirebaseRemoteConfig {
    public static Object recordFetch(TaskRecord record, TaskResult task) {
        return record.set(task);
    }
}
