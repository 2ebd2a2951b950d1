// Stand-in for a library internal (a list view's auto-scroll helper; renamed autoscroll.AutoScroller):
// scrolls a ListView while a touch rests near its edge, with a speed that ramps up and down.
package autoscroll;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {
    public final View targetView;
    public final ListView listView;
    public final RampScroller scroller = new RampScroller();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    /** -1 scrolls up, 1 scrolls down. */
    public int direction;

    public AutoScroller(ListView listView) {
        this.targetView = listView;
        this.listView = listView;
    }

    /** True while the list can still move in the scroll direction. */
    public boolean shouldAnimate() {
        return direction != 0 && listView.canScrollList(direction);
    }

    /** The speed ramp: up from startTime, down over rampDownDuration after stopTime. */
    public static class RampScroller {
        public long startTime;
        public long stopTime = -1L;
        public long deltaTime;
        public float stopValue;
        public int rampUpDuration = 500;
        public int rampDownDuration = 500;
        public float targetVelocity;

        public float valueAt(long time) {
            if (time < startTime) {
                return 0.0f;
            }
            if (stopTime < 0 || time < stopTime) {
                return Math.min(1.0f, (time - startTime) / (float) rampUpDuration) * 0.5f;
            }
            float down = Math.min(1.0f, (time - stopTime) / (float) rampDownDuration);
            return stopValue * (1.0f - down);
        }
    }
}
