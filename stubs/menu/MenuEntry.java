// Stand-in for a renamed appcompat internal (menu.MenuEntry): one item of a menu.
package menu;

public class MenuEntry {
}
