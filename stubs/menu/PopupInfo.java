// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (not public): a menu shown in a
// cascading popup.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public final class PopupInfo {
    public final MenuBuilder menu;

    public PopupInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
