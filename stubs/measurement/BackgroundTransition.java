// Stand-in for a measurement SDK internal (renamed measurement.BackgroundTransition): the record of an
// app going to the background, posted to the tracker's listener.
package measurement;

public class BackgroundTransition {
    public final Listener listener;
    public final long elapsedTime;
    public final long timestamp;

    public BackgroundTransition(Listener listener, long elapsedTime, long timestamp) {
        this.listener = listener;
        this.elapsedTime = elapsedTime;
        this.timestamp = timestamp;
    }

    /** The lifecycle listener that owns the tracker. */
    public static class Listener {
        public final Object activityTracker;

        public Listener(ActivityTracker activityTracker) {
            this.activityTracker = activityTracker;
        }
    }
}
