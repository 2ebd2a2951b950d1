// Stand-in for an obfuscated fragment-library class (a fragment manager's back callback; renamed
// androidx.fragment.app.ManagerBackCallback): whether it is enabled, and the manager it belongs to.
package androidx.fragment.app;

public class ManagerBackCallback {
    public boolean enabled;
    public BackStackManager manager;

    public ManagerBackCallback(boolean enabled, BackStackManager manager) {
        this.enabled = enabled;
        this.manager = manager;
    }
}
