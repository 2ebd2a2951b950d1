// Stand-in for the TypeWriterView library's TextView that types its text one character at a time.
// Keeps the member names the app uses: h(text) starts typing, O tells whether typing is running, S is
// the handler that posts the tick, T the tick itself (the app's own DispatchRunnable kind 12, which
// shows one more character per tick and re-posts itself), L the full text, M the number of characters
// shown by the next tick, N the delay between ticks in ms and P the listener the tick reports to.
package com.nitish.typewriterview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import app.dispatch.DispatchRunnable;

public class TypeWriterView extends TextView {
    public boolean O;
    public final Handler S = new Handler(Looper.getMainLooper());
    public final Runnable T = new DispatchRunnable(this, 12);
    public CharSequence L = "";
    public int M;
    public long N = 40;
    public OnAnimationChangeListener P;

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
        N = millis;
    }

    public void setOnAnimationChangeListener(OnAnimationChangeListener listener) {
        P = listener;
    }

    /** Starts typing text from its first character, replacing any typing in progress. */
    public void h(CharSequence text) {
        L = text;
        M = 0;
        setText("");
        S.removeCallbacks(T);
        S.postDelayed(T, N);
        O = true;
    }

    /**
     * The listener of a typing animation. The tick finds the listener's own screen through it when
     * typing ends, so the listener is the app's callbacks.SliderListener.
     */
    public interface OnAnimationChangeListener {
    }
}
