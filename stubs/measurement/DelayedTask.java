// Stand-in for a measurement SDK internal (renamed measurement.DelayedTask): a runnable posted with a
// delay that can be cancelled before it runs.
package measurement;

import android.os.Handler;
import android.os.Looper;

public class DelayedTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable task;

    public DelayedTask(Runnable task) {
        this.task = task;
    }

    public void cancel() {
        handler.removeCallbacks(task);
    }
}
