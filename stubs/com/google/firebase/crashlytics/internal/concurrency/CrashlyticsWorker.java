// Stand-in for a Crashlytics internal: chains work after a task. d(runnable, task) runs the work;
// e(step, task) goes on with the step only when the task succeeded.
package com.google.firebase.crashlytics.internal.concurrency;

import tasks.SuccessStep;
import tasks.TaskResult;

public final class CrashlyticsWorker {
    private CrashlyticsWorker() {
    }

    public static Object d(Runnable work, TaskResult task) {
        work.run();
        return TaskResult.forResult(null);
    }

    public static Object e(SuccessStep step, TaskResult task) {
        if (task.isSuccessful()) {
            return step.then(task.result);
        }
        return task;
    }
}
