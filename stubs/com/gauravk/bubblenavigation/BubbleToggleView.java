// Stand-in for the bubble-navigation library's item view: an icon with a title that shows only while
// the item is active. Keeps the library's member names that its own set-up code uses: isActive tells
// whether the item is active, titleView is the title view, bubbleToggleItem the item's measurements (iconWidth
// the icon width, internalPadding the inner padding), maxTitleWidth the widest the title may grow.
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BubbleToggleView extends LinearLayout {
    public boolean isActive;
    public final TextView titleView;
    public final BubbleToggleItem bubbleToggleItem = new BubbleToggleItem();
    public int maxTitleWidth = Integer.MAX_VALUE;
    public final ImageView icon;
    public final TextView badge;

    public BubbleToggleView(Context context) {
        this(context, null);
    }

    public BubbleToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        bubbleToggleItem.internalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        bubbleToggleItem.iconWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        icon = new ImageView(context);
        addView(icon, new LayoutParams((int) bubbleToggleItem.iconWidth, (int) bubbleToggleItem.iconWidth));
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setVisibility(View.GONE);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the item as active (title and bubble shown) or inactive (icon only). */
    public void setInitialState(boolean isActive) {
        this.isActive = isActive;
        titleView.setVisibility(isActive ? View.VISIBLE : View.GONE);
        if (isActive) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(0x22000000);
            bubble.setCornerRadius(bubbleToggleItem.iconWidth);
            setBackground(bubble);
        } else {
            setBackground(null);
        }
    }

    /** Shows the text as a badge; null or empty hides the badge. */
    public void setBadgeText(String text) {
        badge.setText(text);
        badge.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static class BubbleToggleItem {
        public float iconWidth;
        public int internalPadding;
    }
}
