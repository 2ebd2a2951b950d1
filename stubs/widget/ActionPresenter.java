// Stand-in for appcompat's ActionMenuPresenter (not public, its menu field protected): presents a
// menu, with the callback told when menus close or submenus open.
package widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionPresenter {
    public MenuBuilder menu;
    public MenuPresenter.Callback callback;
}
