// Stand-in for a renamed androidx.core internal (accessibilitysupport.NodeInfoCompat): wraps a
// platform AccessibilityNodeInfo.
package accessibilitysupport;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoCompat {
    public final AccessibilityNodeInfo info;

    public NodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
