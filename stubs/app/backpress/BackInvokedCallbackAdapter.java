// Stand-in for a renamed androidx.activity internal (app.backpress.BackInvokedCallbackAdapter): a
// back gesture's progress handler of a BackPressDispatcher (kind 0 start, 1 progress). The
// dispatcher has no progress handling, so an event changes nothing.
package app.backpress;

import android.window.BackEvent;

public final class BackInvokedCallbackAdapter {
    public final BackPressDispatcher dispatcher;
    public final int kind;

    public BackInvokedCallbackAdapter(BackPressDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    /**
     * Ignores the event, as its header says; the dispatcher has no progress handling.
     */
    public void accept(BackEvent event) {
    }
}
