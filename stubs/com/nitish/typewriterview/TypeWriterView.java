// Stand-in for the TypeWriterView library's TextView that types its text one character at a time.
// Keeps the library's member names the app uses: animateText(text) starts typing, isAnimationRunning
// tells whether typing is running, mHandler is the handler that posts the tick, characterAdder the
// tick itself (the app's own DispatchRunnable kind 12, which shows one more character per tick and
// re-posts itself), mText the full text, mIndex the number of characters shown by the next tick,
// mDelay the delay between ticks in ms and mAnimationChangeListener the listener the tick reports to.
package com.nitish.typewriterview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import app.dispatch.DispatchRunnable;

public class TypeWriterView extends TextView {
    public boolean isAnimationRunning;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable characterAdder = new DispatchRunnable(this, 12);
    public CharSequence mText = "";
    public int mIndex;
    public long mDelay = 40;
    public OnAnimationChangeListener mAnimationChangeListener;

    public TypeWriterView(Context context) {
        super(context);
    }

    public TypeWriterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypeWriterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCharacterDelay(long millis) {
        mDelay = millis;
    }

    public void setOnAnimationChangeListener(OnAnimationChangeListener listener) {
        mAnimationChangeListener = listener;
    }

    /** Starts typing text from its first character, replacing any typing in progress. */
    public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;
        setText("");
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
        isAnimationRunning = true;
    }

    /**
     * The listener of a typing animation. The tick finds the listener's own screen through it when
     * typing ends, so the listener is the app's callbacks.SliderListener.
     */
    public interface OnAnimationChangeListener {
    }
}
