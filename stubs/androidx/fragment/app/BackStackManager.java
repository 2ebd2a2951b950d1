// Stand-in for an obfuscated fragment-library class (a fragment manager; renamed
// androidx.fragment.app.BackStackManager) with the members the glue's BackPressDispatcher uses:
// execPendingActions runs the pending actions, popBackStackImmediate pops the back stack (there are
// no pending actions or back stack entries here), backCallback is the manager's own back callback,
// and fallback the activity's handling of a back press the manager does not take.
package androidx.fragment.app;

public class BackStackManager {
    public final ManagerBackCallback backCallback = new ManagerBackCallback(false, this);
    public final Fallback fallback = new Fallback();

    /** Runs the pending actions; returns whether there were any. */
    public boolean execPendingActions(boolean allowStateLoss) {
        // Always false here; the fragment manager returns true when it ran actions.
        return false;
    }

    /** Pops the newest back stack entry; returns whether there was one. */
    public boolean popBackStackImmediate() {
        return false;
    }

    public static final class Fallback {
        public Runnable action;

        public void onBackPressed() {
            if (action != null) {
                action.run();
            }
        }
    }
}
