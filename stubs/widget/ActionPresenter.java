// Stand-in for a renamed appcompat internal (widget.ActionPresenter): presents a menu, with the
// callback told when menus close or submenus open.
package widget;

import menu.MenuModel;
import menu.PresenterCallback;

public class ActionPresenter {
    public MenuModel menu;
    public PresenterCallback callback;
}
