// Stand-in for a measurement SDK internal (app.measurement.ScopedLogger): the measurement log, one
// channel per priority, writing to the platform log.
package app.measurement;

import android.util.Log;

public class ScopedLogger {
    public final Channel verbose = new Channel(Log.VERBOSE);

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void message(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void messageWithValue(Object value, String message) {
            Log.println(priority, "Measurement", message + ": " + value);
        }
    }
}
