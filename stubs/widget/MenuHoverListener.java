// Stand-in for a renamed appcompat internal (widget.MenuHoverListener): hears the pointer enter and
// leave menu items.
package widget;

import menu.MenuEntry;
import menu.MenuModel;

public interface MenuHoverListener {
    void scheduleMenuClose(MenuModel host, MenuEntry child);

    void cancelPending(MenuModel root, MenuEntry item);
}
