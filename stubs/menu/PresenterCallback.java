// Stand-in for a renamed appcompat internal (menu.PresenterCallback): hears a menu presenter close
// a menu or open a submenu.
package menu;

public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel menu);
}
