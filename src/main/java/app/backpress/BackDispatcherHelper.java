/*
 * Returns the activity's OnBackInvokedDispatcher, the platform hook for back callbacks on API 33
 * and up.
 */
package app.backpress;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatcherHelper {
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
