// Stand-in for a Crashlytics internal: chains work after a task. runAfter(runnable, task) runs the
// work; continueOnSuccess(step, task) goes on with the step only when the task succeeded.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CrashlyticsWorker {
    private CrashlyticsWorker() {
    }

    public static Object runAfter(Runnable work, Task<?> task) {
        work.run();
        return Tasks.forResult(null);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object continueOnSuccess(SuccessContinuation step, Task<?> task) throws Exception {
        if (task.isSuccessful()) {
            return step.then(task.getResult());
        }
        return task;
    }
}
