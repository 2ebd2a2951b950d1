// Stand-in for an obfuscated fragment-library class (androidx.fragment.app.a0_2, a fragment manager)
// with the members the glue's BackPressDispatcher uses: x runs the pending actions, L pops the back
// stack, h is the manager's own back callback (enabled while the back stack is not empty), and g
// the activity's fallback for a back press the manager does not take.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class a0_2 {
    public final List<Runnable> pendingActions = new ArrayList<>();
    public final List<Object> backStack = new ArrayList<>();
    public final Q_2 h = new Q_2(false, this);
    public final Fallback g = new Fallback();

    /** Runs and clears the pending actions; returns whether there were any. */
    public boolean x(boolean allowStateLoss) {
        List<Runnable> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Runnable action : actions) {
            action.run();
        }
        return !actions.isEmpty();
    }

    /** Pops the newest back stack entry; returns whether there was one. */
    public boolean L() {
        boolean popped = !backStack.isEmpty();
        if (popped) {
            backStack.remove(backStack.size() - 1);
        }
        h.a = !backStack.isEmpty();
        return popped;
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
