/*
 * Exposes a chip's virtual accessibility nodes to accessibility services by passing node creation,
 * focus lookup and actions to one shared helper. The helper holds the host view, the accessibility
 * manager and the ids of the virtual views that hold accessibility and keyboard focus.
 * performAction changes those focus ids, redraws the host and sends the matching focus events in a
 * fixed order. Clicks on a virtual view go to the Chip through the helper, which must then also be
 * a ChipAccessibilityHost.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import com.google.android.material.chip.Chip;

import chipsupport.ChipAccessibilityHost;

public final class ChipAccessibilityDelegate extends AccessibilityNodeProviderCompat {
    /**
     * Shared state for every callback here: the focus ids, the host view and the accessibility
     * manager are read and written through it.
     */
    public final ChipAccessibilityHelper helper;
    public ChipAccessibilityDelegate(ChipAccessibilityHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        // obtain(info) builds a new node from the helper's node, so the caller gets its own
        // instance to wrap rather than the helper's.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(helper.obtainAccessibilityNodeInfo(virtualViewId).unwrap());
        return AccessibilityNodeInfoCompat.wrap(info);
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focus) {
        ChipAccessibilityHelper other = this.helper;
        int virtualViewId;
        // 2 asks for the accessibility focus, anything else for the keyboard focus
        if (focus == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY) {
            virtualViewId = other.accessibilityFocusedVirtualViewId;
        } else {
            virtualViewId = other.keyboardFocusedVirtualViewId;
        }
        // Integer.MIN_VALUE marks that no virtual view holds the focus
        if (virtualViewId == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(virtualViewId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        ChipAccessibilityHelper other = this.helper;
        View view = other.host;
        // Starts as true, so the focus paths that succeed without setting it report success.
        boolean i = true;
        // -1 addresses the host view itself
        if (virtualViewId == HOST_VIEW_ID) {
            i = view.performAccessibilityAction(action, arguments);
        } else if (action != AccessibilityNodeInfo.ACTION_FOCUS) {
            if (action != AccessibilityNodeInfo.ACTION_CLEAR_FOCUS) {
                if (action != AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                    if (action != AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS) {
                        // Only these click actions need the chip, so the cast is done here; a
                        // helper that is not a ChipAccessibilityHost fails here with a
                        // ClassCastException.
                        ChipAccessibilityHost chipHost = (ChipAccessibilityHost) other;
                        // Stays false for any action other than a click, and for a click on a
                        // virtual view id other than 0 or 1.
                        boolean result = false;
                        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                            Chip chip = chipHost.chip;
                            // virtual view 0 is the chip body, 1 is the close icon
                            if (virtualViewId == 0) {
                                return chip.performClick();
                            }
                            if (virtualViewId == 1) {
                                return chip.performCloseIconClick();
                            }
                        }
                        return result;
                    }
                    // Clearing works only on the view that holds accessibility focus now; for any
                    // other id nothing changes and false is returned.
                    if (other.accessibilityFocusedVirtualViewId == virtualViewId) {
                        other.accessibilityFocusedVirtualViewId = Integer.MIN_VALUE;
                        // Redraws the host so the focus highlight goes away before the cleared
                        // event is sent.
                        view.invalidate();
                        other.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                    } else {
                        i = false;
                    }
                } else {
                    AccessibilityManager accessibilityManager = other.accessibilityManager;
                    // Accessibility focus is granted only while the manager is enabled and touch
                    // exploration is on; otherwise false.
                    if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                        int i2 = other.accessibilityFocusedVirtualViewId;
                        if (i2 != virtualViewId) {
                            // Moves focus in two steps. Example: view 0 holds focus and 1 asks for
                            // it, so 0 is cleared and gets a cleared event, then 1 is stored and
                            // gets a focused event, and true is returned.
                            if (i2 != Integer.MIN_VALUE) {
                                other.accessibilityFocusedVirtualViewId = Integer.MIN_VALUE;
                                other.host.invalidate();
                                other.sendEventForVirtualView(i2, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                            }
                            other.accessibilityFocusedVirtualViewId = virtualViewId;
                            view.invalidate();
                            other.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                        } else {
                            // Asking again for the view that already holds focus sends nothing and
                            // returns false.
                            i = false;
                        }
                    } else {
                        i = false;
                    }
                }
            } else {
                // Keyboard focus is handled by the helper, and its result becomes the return
                // value.
                i = other.clearKeyboardFocusForVirtualView(virtualViewId);
            }
        } else {
            i = other.requestKeyboardFocusForVirtualView(virtualViewId);
        }
        return i;
    }
}
