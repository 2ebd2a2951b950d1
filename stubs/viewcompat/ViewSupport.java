// Stand-in for a renamed androidx.core internal (viewcompat.ViewSupport): per-view data kept for
// views, weakly keyed by view.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<View, Object> registry = new WeakHashMap<>();

    private ViewSupport() {
    }
}
