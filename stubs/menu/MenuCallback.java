// Stand-in for a renamed appcompat internal (menu.MenuCallback): hears a menu's item selections
// and mode changes.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
