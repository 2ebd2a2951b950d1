// Stand-in for a renamed measurement SDK internal (core.ComponentBase): a component of the
// measurement service, holding the app component it belongs to.
package core;

public abstract class ComponentBase {
    public final Object owner;
    public final Rules sharedRules = new Rules();

    public ComponentBase(Object owner) {
        this.owner = owner;
    }

    /** Thread check before work on the service's runner; the base component has none. */
    public void checkOnRunner() {
    }

    public Rules rules() {
        return sharedRules;
    }

    /** Per-app rules; no app key is enabled unless added. */
    public static final class Rules {
        public final java.util.Set<String> enabledAppKeys = new java.util.HashSet<>();

        public boolean isEnabledFor(String packageName, String appKey) {
            return enabledAppKeys.contains(appKey);
        }
    }
}
