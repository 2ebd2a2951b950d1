// Stand-in for a measurement SDK internal (the logger its components return from logger()): log
// channels by level, written to logcat under the tag "FA".
package measurement;

import android.util.Log;

public class MeasurementLogger {
    public final Channel errorLog = new Channel(Log.ERROR);
    public final Channel warningLog = new Channel(Log.WARN);
    public final Channel infoLog = new Channel(Log.INFO);
    public final Channel debugLog = new Channel(Log.DEBUG);
    public final Channel verboseLog = new Channel(Log.VERBOSE);

    public static class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void logValues(String message, Object first, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }
}
