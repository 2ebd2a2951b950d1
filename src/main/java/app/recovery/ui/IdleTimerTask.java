/*
 * A timer task whose run does nothing, so scheduling it only occupies the timer.
 */
package app.recovery.ui;

import java.util.TimerTask;

public final class IdleTimerTask extends TimerTask {
    public IdleTimerTask() {
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
    }
}
