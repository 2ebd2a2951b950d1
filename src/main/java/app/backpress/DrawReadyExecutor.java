/*
 * Executor that holds one runnable until the activity's decor view next draws, then runs it from
 * the draw callback. execute stores the runnable and either invalidates the decor view or posts a
 * DecorViewRunnable for the next animation frame. onDraw runs the stored runnable and then decides
 * whether to keep listening. run removes the draw listener.
 */
package app.backpress;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentHostActivity;

import app.runnables.DecorViewRunnable;

import java.util.concurrent.Executor;

public final class DrawReadyExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public final ActivityHost activity;
    /**
     * Set to ten seconds after construction on the uptime clock, which does not advance during
     * deep sleep.
     */
    public final long deadlineMillis;
    public boolean invalidateOnly;
    public Runnable pendingRunnable;

    public final void unregister() {
        activity.getWindow().getDecorView().removeCallbacks(this);
        ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
        viewTreeObserver.removeOnDrawListener(this);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.pendingRunnable = runnable;
        View decorView = activity.getWindow().getDecorView();
        // invalidate may only be called on the main thread; other threads must use postInvalidate.
        if (this.invalidateOnly) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        decorView.postOnAnimation(new DecorViewRunnable(this, 12));
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        ActivityHost activityHost = this.activity;
        Runnable runnable = this.pendingRunnable;
        // After a run, the listener is kept when dispatchState reports no enabled callbacks. With
        // nothing pending, it is kept until the deadline has passed.
        if (runnable != null) {
            runnable.run();
            this.pendingRunnable = null;
            DispatchState state = activityHost.dispatchState;
            boolean z;
            synchronized (state.lock) {
                z = state.hasEnabledCallbacks;
            }
            if (!z) {
                return;
            }
        } else if (SystemClock.uptimeMillis() <= this.deadlineMillis) {
            return;
        }
        this.invalidateOnly = false;
        // Removal is posted rather than done here, because ViewTreeObserver rejects removing an
        // OnDrawListener from inside onDraw.
        activityHost.getWindow().getDecorView().post(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
        viewTreeObserver.removeOnDrawListener(this);
    }

    public DrawReadyExecutor(FragmentHostActivity activity) {
        this.activity = activity;
        this.deadlineMillis = SystemClock.uptimeMillis() + 10000;
        this.invalidateOnly = false;
    }
}
