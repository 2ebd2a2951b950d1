// Stand-in for the bubble-navigation library's bar: a row of BubbleToggleView items, one active at a
// time. Keeps the member names the library's own set-up code (the app's DispatchRunnable kind 26,
// posted once the children are inflated) uses: E the items, G the active index, H start with every
// item inactive, I the title typeface, J badge texts waiting for the items.
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.dispatch.DispatchRunnable;

public class BubbleNavigationLinearView extends LinearLayout implements View.OnClickListener {
    public ArrayList<BubbleToggleView> E;
    public int G;
    public boolean H;
    public Typeface I;
    public SparseArray<String> J;

    public BubbleNavigationLinearView(Context context) {
        super(context);
    }

    public BubbleNavigationLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        post(new DispatchRunnable(this, 26));
    }

    public void setTypeface(Typeface typeface) {
        I = typeface;
        if (E != null) {
            for (BubbleToggleView item : E) {
                item.H.setTypeface(typeface);
            }
        }
    }

    /** A tap on an item makes it the active one. */
    @Override
    public void onClick(View view) {
        if (E == null) {
            return;
        }
        int index = E.indexOf(view);
        if (index < 0 || index == G) {
            return;
        }
        E.get(G).setInitialState(false);
        E.get(index).setInitialState(true);
        G = index;
    }
}
