// Stand-in for the bubble-navigation library's bar: a row of BubbleToggleView items, one active at a
// time. Keeps the library's member names that its own set-up code (the app's DispatchRunnable kind
// 26, posted once the children are inflated) uses: bubbleNavItems the items,
// currentActiveItemPosition the active index, loadPreviousState start with every item inactive,
// currentTypeface the title typeface, pendingBadgeUpdate badge texts waiting for the items.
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
    public ArrayList<BubbleToggleView> bubbleNavItems;
    public int currentActiveItemPosition;
    public boolean loadPreviousState;
    public Typeface currentTypeface;
    public SparseArray<String> pendingBadgeUpdate;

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
        currentTypeface = typeface;
        if (bubbleNavItems != null) {
            for (BubbleToggleView item : bubbleNavItems) {
                item.titleView.setTypeface(typeface);
            }
        }
    }

    /** A tap on an item makes it the active one. */
    @Override
    public void onClick(View view) {
        if (bubbleNavItems == null) {
            return;
        }
        int index = bubbleNavItems.indexOf(view);
        if (index < 0 || index == currentActiveItemPosition) {
            return;
        }
        bubbleNavItems.get(currentActiveItemPosition).setInitialState(false);
        bubbleNavItems.get(index).setInitialState(true);
        currentActiveItemPosition = index;
    }
}
