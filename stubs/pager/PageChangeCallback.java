// Stand-in for a renamed library internal (pager.PageChangeCallback): hears a pager's selected page
// and scrolling.
package pager;

public interface PageChangeCallback {
    void onIndexChanged(int index);

    void enumerateChanges(int index, float positionOffset);
}
