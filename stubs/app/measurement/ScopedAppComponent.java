// Stand-in for a measurement SDK internal (app.measurement.ScopedAppComponent): the app-wide
// measurement component holding the others, each set once it is created.
package app.measurement;

public class ScopedAppComponent {
    public ScopedTaskRunner taskRunner;
    public ScopedLogger logger;
    public ScopedMetrics metrics;
    public ScopedStorage storage;
    public boolean enabled = true;
    public final SessionHandler sessions = new SessionHandler();

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireActive(ScopedTaskRunner runner) {
        requireInitialized(runner);
        if (!runner.active) {
            throw new IllegalStateException("Component not initialized: " + runner.getClass());
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SessionHandler sessionHandler() {
        return sessions;
    }

    /** Told when a session has timed out; counts the timeouts. */
    public static final class SessionHandler {
        public int timeouts;

        public void onTimeout() {
            timeouts++;
        }
    }
}
