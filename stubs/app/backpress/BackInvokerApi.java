// Stand-in for a renamed androidx.activity internal (app.backpress.BackInvokerApi): the API 33
// calls that register a back callback with the system.
package app.backpress;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackInvokerApi {
    public static final BackInvokerApi INSTANCE = new BackInvokerApi();

    public void registerCallback(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public void unregisterCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }

    public OnBackInvokedCallback createCallback(Runnable onBackInvoked) {
        return onBackInvoked::run;
    }
}
