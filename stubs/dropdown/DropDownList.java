// Stand-in for an AppCompat internal (the drop-down list view; renamed dropdown.DropDownList): the
// pending hover resolution and the drawable-state refresh that follows it.
package dropdown;

public class DropDownList {
    public Object hoverResolver;
    public int drawableStateRefreshes;

    public void drawableStateChanged() {
        drawableStateRefreshes++;
    }
}
