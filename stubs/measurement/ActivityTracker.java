// Stand-in for a measurement SDK internal (renamed measurement.ActivityTracker): follows the app
// between foreground and background and keeps the session timer.
package measurement;

public class ActivityTracker {
    public final Object host;
    public final UploadPreferences preferences;
    public final SessionTimer sessionTimer = new SessionTimer();
    public boolean inBackground;

    public ActivityTracker(MeasurementHost host, UploadPreferences preferences) {
        this.host = host;
        this.preferences = preferences;
    }

    public void checkThread() {
    }

    public MeasurementLogger logger() {
        return ((MeasurementHost) host).logger;
    }

    public UploadPreferences preferences() {
        return preferences;
    }

    public MeasurementHost.ServiceClient serviceClient() {
        return ((MeasurementHost) host).serviceClient;
    }

    public MeasurementHost.Utils utils() {
        return ((MeasurementHost) host).utils;
    }

    /** Session time kept while the app is in the foreground. */
    public static class SessionTimer {
        public long lastUpdate;
        public Object scheduledTask = new DelayedTask(() -> { });

        public void update(long elapsedTime, boolean force, boolean background) {
            lastUpdate = elapsedTime;
        }
    }
}
