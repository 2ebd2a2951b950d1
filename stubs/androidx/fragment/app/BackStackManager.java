// Stand-in for an obfuscated fragment-library class (androidx.fragment.app.a0_2, a fragment manager)
// with the members the glue's BackPressDispatcher uses: x runs the pending actions, L pops the back
// stack (there are no pending actions or back stack entries here), h is the manager's own back
// callback, and g the activity's fallback for a back press the manager does not take.
package androidx.fragment.app;

public class a0_2 {
    public final Q_2 h = new Q_2(false, this);
    public final Fallback g = new Fallback();

    /** Runs the pending actions; returns whether there were any. */
    public boolean x(boolean allowStateLoss) {
        return false;
    }

    /** Pops the newest back stack entry; returns whether there was one. */
    public boolean L() {
        return false;
    }

    public static final class Fallback {
        public Runnable action;

        public void a() {
            if (action != null) {
                action.run();
            }
        }
    }
}
