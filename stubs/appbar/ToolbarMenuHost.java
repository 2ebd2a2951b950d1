// Stand-in for a library internal (the toolbar action bar that rebuilds its options menu; renamed
// appbar.ToolbarMenuHost): the window callback that fills the menu and the menu itself.
package appbar;

import android.view.Menu;
import android.view.Window;

public class ToolbarMenuHost {
    public final Window.Callback windowCallback;
    private final Menu menu;

    public ToolbarMenuHost(Window.Callback windowCallback, Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    public Menu obtainMenu() {
        return menu;
    }
}
