// Stand-in for a renamed androidx.activity internal (app.backpress.BackInvokedRunnableAdapter): a
// system back handler of a BackPressDispatcher. Kind 1 is the cancelled gesture, which changes
// nothing; every other kind is the back press itself.
package app.backpress;

public final class BackInvokedRunnableAdapter implements Runnable {
    public final BackPressDispatcher dispatcher;
    public final int kind;

    public BackInvokedRunnableAdapter(BackPressDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            dispatcher.dispatchBackPress();
        }
    }
}
