// Stand-in for a library internal (a drag helper; renamed drag.DragHelper): its drag state
// (0 idle, 1 dragging, 2 settling).
package drag;

public class DragHelper {
    public int dragState;

    public void setDragState(int state) {
        dragState = state;
    }
}
