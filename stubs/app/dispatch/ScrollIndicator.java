// Stand-in for a RecyclerView internal (the fast-scroll indicator; renamed app.dispatch.ScrollIndicator):
// the animator that shows and hides the indicator and the state of that animation
// (0 hidden, 1 fading in, 2 shown, 3 fading out).
package app.dispatch;

import android.animation.ValueAnimator;

public class ScrollIndicator {
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int animationState;
}
