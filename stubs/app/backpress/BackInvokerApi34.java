// Stand-in for a renamed androidx.activity internal (app.backpress.BackInvokerApi34): the API 34
// back callback that also hears the gesture start, progress and cancel.
package app.backpress;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

/**
 * Wraps the four adapters in one Android 14 back animation callback, passing each gesture stage
 * straight to its adapter.
 */
public final class BackInvokerApi34 {
    public static final BackInvokerApi34 INSTANCE = new BackInvokerApi34();

    public OnBackInvokedCallback createFullCallback(BackInvokedCallbackAdapter onStarted,
            BackInvokedCallbackAdapter onProgressed, BackInvokedRunnableAdapter onInvoked,
            BackInvokedRunnableAdapter onCancelled) {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent event) {
                onStarted.accept(event);
            }

            @Override
            public void onBackProgressed(BackEvent event) {
                onProgressed.accept(event);
            }

            @Override
            public void onBackInvoked() {
                onInvoked.run();
            }

            @Override
            public void onBackCancelled() {
                onCancelled.run();
            }
        };
    }
}
