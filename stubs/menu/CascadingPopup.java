// Stand-in for appcompat's CascadingMenuPopup (not public): a popup showing a menu and its open
// submenus, with the handler that posts their delayed closes.
package menu;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler handler;
    public final List<PopupInfo> showingMenus = new ArrayList<>();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
