// Stand-in for a Crashlytics internal: sends crash reports. onReportSendComplete(coordinator, task)
// records the outcome of one send and tells whether it succeeded.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    public int reportsSent;

    public static Object onReportSendComplete(SessionReportingCoordinator coordinator, Task<?> task) {
        if (task.isSuccessful()) {
            coordinator.reportsSent++;
            return true;
        }
        return false;
    }
}
