// Stand-in for a library internal (a list view's auto-scroll helper; renamed autoscroll.AutoScroller)
// as the app's DispatchRunnable kind 13 uses it: the list it scrolls and the state of that scrolling.
package autoscroll;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {
    public View targetView;
    public ListView listView;
    public final RampScroller scroller = new RampScroller();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    /** True while the list can still scroll down. */
    public boolean shouldAnimate() {
        return listView.canScrollList(1);
    }

    /** The times and speed of the scrolling; valueAt gives the speed factor, here stopValue. */
    public static class RampScroller {
        public long startTime;
        public long stopTime;
        public long deltaTime;
        public float stopValue;
        public int rampDownDuration;
        public float targetVelocity;

        public float valueAt(long time) {
            return stopValue;
        }
    }
}
