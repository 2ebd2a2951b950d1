// Stand-in for a renamed customview internal (app.accessibility.ChipAccessibilityHelper, an
// explore-by-touch helper): tracks which virtual view of the host has accessibility focus and
// which keyboard focus (Integer.MIN_VALUE for none) and sends accessibility events for them.
package app.accessibility;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Tracks the host's accessibility and keyboard focus ids and sends events for virtual views;
 * unlike androidx's ExploreByTouchHelper, nodes and events here carry only host, source and
 * package.
 */
public class ChipAccessibilityHelper {
    public final View host;
    public final AccessibilityManager accessibilityManager;
    public int accessibilityFocusedVirtualViewId = Integer.MIN_VALUE;
    public int keyboardFocusedVirtualViewId = Integer.MIN_VALUE;

    public ChipAccessibilityHelper(View host) {
        this.host = host;
        accessibilityManager = (AccessibilityManager) host.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /** The node of the host itself for -1, else of that virtual view. */
    public AccessibilityNodeInfoCompat obtainAccessibilityNodeInfo(int virtualViewId) {
        return AccessibilityNodeInfoCompat.wrap(virtualViewId == -1
                ? AccessibilityNodeInfo.obtain(host) : AccessibilityNodeInfo.obtain(host, virtualViewId));
    }

    public boolean sendEventForVirtualView(int virtualViewId, int eventType) {
        ViewParent parent = host.getParent();
        if (!accessibilityManager.isEnabled() || parent == null) {
            return false;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setSource(host, virtualViewId);
        event.setPackageName(host.getContext().getPackageName());
        return parent.requestSendAccessibilityEvent(host, event);
    }

    public boolean requestKeyboardFocusForVirtualView(int virtualViewId) {
        if ((!host.isFocused() && !host.requestFocus()) || keyboardFocusedVirtualViewId == virtualViewId) {
            return false;
        }
        if (keyboardFocusedVirtualViewId != Integer.MIN_VALUE) {
            clearKeyboardFocusForVirtualView(keyboardFocusedVirtualViewId);
        }
        keyboardFocusedVirtualViewId = virtualViewId;
        sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    /**
     * Unlike ExploreByTouchHelper, clearing sends no focus event for the view that loses keyboard
     * focus.
     */
    public boolean clearKeyboardFocusForVirtualView(int virtualViewId) {
        if (keyboardFocusedVirtualViewId != virtualViewId) {
            return false;
        }
        keyboardFocusedVirtualViewId = Integer.MIN_VALUE;
        return true;
    }
}
