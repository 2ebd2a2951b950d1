// Stand-in for an obfuscated fragment-library class (androidx.fragment.app.Q_2, a fragment manager's
// back callback): a is whether it is enabled, d the manager it belongs to.
package androidx.fragment.app;

public class Q_2 {
    public boolean a;
    public a0_2 d;

    public Q_2(boolean enabled, a0_2 manager) {
        a = enabled;
        d = manager;
    }
}
