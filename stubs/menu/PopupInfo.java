// Stand-in for a renamed appcompat internal (menu.PopupInfo): a menu shown in a cascading popup.
package menu;

public final class PopupInfo {
    public final MenuModel menu;

    public PopupInfo(MenuModel menu) {
        this.menu = menu;
    }
}
