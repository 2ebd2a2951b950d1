// Stand-in for a Crashlytics internal: releaseWaiter(latch, task) releases the waiter of a finished
// task.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.CountDownLatch;

import com.google.android.gms.tasks.Task;

public final class Utils {
    private Utils() {
    }

    public static Object releaseWaiter(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }
}
