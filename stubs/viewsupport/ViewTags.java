// Stand-in for a renamed androidx.core internal (viewsupport.ViewTags): per-view data kept for
// views, weakly keyed by view.
package viewsupport;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewTags {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewTags() {
    }
}
