// Stand-in for a Crashlytics internal: chains work after a task. runAfter(runnable, task) runs the
// work; continueOnSuccess(step, task) goes on with the step only when the task succeeded.
package com.google.firebase.crashlytics.internal.concurrency;

import tasks.SuccessStep;
import tasks.TaskResult;

public final class CrashlyticsWorker {
    private CrashlyticsWorker() {
    }

    public static Object runAfter(Runnable work, TaskResult task) {
        work.run();
        return TaskResult.forResult(null);
    }

    public static Object continueOnSuccess(SuccessStep step, TaskResult task) {
        if (task.isSuccessful()) {
            return step.then(task.result);
        }
        return task;
    }
}
