// Stand-in for a renamed library internal (widget.ScrollStateListener): hears scroll state changes.
package widget;

public interface ScrollStateListener {
    void onStatusChanged(int status);
}
