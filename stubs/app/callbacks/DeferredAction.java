// Stand-in for a renamed appcompat internal (app.callbacks.DeferredAction): the close that a
// cascading menu posts when the pointer moves to another item; it closes the popup shown after
// the hovered menu.
package app.callbacks;

import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupInfo;

public final class DeferredAction implements Runnable {
    public final Object owner;
    public final PopupInfo next;
    public final MenuEntry item;
    public final MenuModel menu;
    public final int kind;

    public DeferredAction(Object owner, PopupInfo next, MenuEntry item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
    }
}
