// Stand-in for a measurement SDK internal (app.measurement.ScopedStorage): the session component,
// with its stored session values and the logger of session events.
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps session values in memory, with a 30-minute default timeout counted from the last activity,
 * and records each logged event or property as a bundle in a list; ensureReady throws unless the
 * app component's storage field is set.
 */
public class ScopedStorage extends ScopedComponent {
    public final ScopedAppComponent component;
    public final SessionPrefs sessionPrefs = new SessionPrefs();
    public final EventLogger events = new EventLogger();

    public ScopedStorage(ScopedAppComponent component) {
        super(component);
        this.component = component;
    }

    public void checkOnWorkerThread() {
        checkOnRunner();
    }

    public void ensureReady() {
        ScopedAppComponent.requireInitialized(component.storage);
    }

    public SessionPrefs prefs() {
        return sessionPrefs;
    }

    public EventLogger eventLogger() {
        return events;
    }

    public static final class Value<T> {
        private T value;

        public Value(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static final class SessionPrefs {
        public long timeoutMillis = 30 * 60 * 1000L;
        public final Value<Boolean> sessionPending = new Value<>(false);
        public final Value<Long> lastActivity = new Value<>(0L);
        public final Value<Long> sessionId = new Value<>(0L);
        public final Value<String> sessionReferrer = new Value<>(null);

        /** True when more than timeoutMillis passed since the last activity. */
        public boolean isSessionTimedOut(long nowMillis) {
            return nowMillis - lastActivity.get() > timeoutMillis;
        }
    }

    /** Keeps the events and user properties logged, each as a bundle. */
    public static final class EventLogger {
        public final List<Bundle> logged = new ArrayList<>();

        public void setProperty(long timeMillis, Object value, String origin, String name) {
            Bundle entry = new Bundle();
            entry.putString("property", name);
            entry.putString("value", String.valueOf(value));
            entry.putString("origin", origin);
            entry.putLong("time", timeMillis);
            logged.add(entry);
        }

        public void logEvent(String origin, String name, Bundle params, long timeMillis) {
            Bundle entry = new Bundle(params);
            entry.putString("event", name);
            entry.putString("origin", origin);
            entry.putLong("time", timeMillis);
            logged.add(entry);
        }
    }
}
