// Stand-in for a renamed appcompat internal (menu.MenuModel): a menu of items, possibly a submenu
// of another.
package menu;

public class MenuModel {
    public boolean closed;

    /** The top menu of the tree this menu belongs to. */
    public MenuModel rootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        closed = true;
    }
}
