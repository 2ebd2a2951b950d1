// Stand-in for a User Messaging Platform internal (renamed consentsdk.MainThreadHandler): the handler
// through which results are posted to the main thread.
package consentsdk;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public static Handler handler;

    private MainThreadHandler() {
    }

    public static synchronized void initialize() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }
}
