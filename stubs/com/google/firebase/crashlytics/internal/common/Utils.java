// Stand-in for a Crashlytics internal: releaseWaiter(latch, task) releases the waiter of a finished
// task.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.CountDownLatch;

import tasks.TaskResult;

public final class Utils {
    private Utils() {
    }

    public static Object releaseWaiter(CountDownLatch latch, TaskResult task) {
        latch.countDown();
        return null;
    }
}
