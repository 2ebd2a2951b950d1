// Stand-in for a renamed appcompat internal (menu.SubMenuModel): a submenu opened from an item of
// its parent menu.
package menu;

import android.view.MenuItem;

public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuItem item;

    public SubMenuModel(MenuModel parentMenu, MenuItem item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel rootMenu() {
        return parentMenu.rootMenu();
    }
}
