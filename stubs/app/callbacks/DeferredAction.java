// Stand-in for the Runnable inside appcompat's CascadingMenuPopup (not public): the close that a
// cascading menu posts when the pointer moves to another item; it closes the popup shown after
// the hovered menu.
package app.callbacks;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import menu.PopupInfo;

public final class DeferredAction implements Runnable {
    public final Object owner;
    public final PopupInfo next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public DeferredAction(Object owner, PopupInfo next, MenuItem item, MenuBuilder menu, int kind) {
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
