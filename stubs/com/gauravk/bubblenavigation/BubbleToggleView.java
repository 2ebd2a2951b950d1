// Stand-in for the bubble-navigation library's item view: an icon with a title that shows only while
// the item is active. Keeps the member names the library's own set-up code uses: F marks the item
// active in the layout, H is the title view, E the item's measurements (l the icon width, o the inner
// padding), M the widest the title may grow.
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
    public boolean F;
    public final TextView H;
    public final Measurements E = new Measurements();
    public int M = Integer.MAX_VALUE;
    public final ImageView icon;
    public final TextView badge;
    public boolean active;

    public BubbleToggleView(Context context) {
        this(context, null);
    }

    public BubbleToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        E.o = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        E.l = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        icon = new ImageView(context);
        addView(icon, new LayoutParams((int) E.l, (int) E.l));
        H = new TextView(context);
        H.setSingleLine(true);
        addView(H, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setVisibility(View.GONE);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the item as active (title and bubble shown) or inactive (icon only). */
    public void setInitialState(boolean isActive) {
        active = isActive;
        H.setVisibility(isActive ? View.VISIBLE : View.GONE);
        if (isActive) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(0x22000000);
            bubble.setCornerRadius(E.l);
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

    public static class Measurements {
        public float l;
        public int o;
    }
}
