// Stand-in for a renamed library internal (app.runnables.DecorViewRunnable): work posted to an
// activity's decor view; kind 12 runs a DrawReadyExecutor's pending task once and clears it.
package app.runnables;

import app.backpress.DrawReadyExecutor;

public final class DecorViewRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DecorViewRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            DrawReadyExecutor executor = (DrawReadyExecutor) target;
            Runnable task = executor.pendingRunnable;
            if (task != null) {
                task.run();
                executor.pendingRunnable = null;
            }
        }
    }
}
