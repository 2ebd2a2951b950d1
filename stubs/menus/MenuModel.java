// Stand-in for a library internal (the menu builder; renamed menus.MenuModel): a menu whose change
// notifications can be held back while it is rebuilt.
package menus;

import android.view.Menu;

public interface MenuModel extends Menu {
    void stopDispatchingChanges();

    void startDispatchingChanges();
}
