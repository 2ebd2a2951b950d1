// Stand-in for media3's Assertions and Log (renamed app.util.Debug).
package app.util;

import android.util.Log;

public final class Debug {
    private Debug() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
