// Stand-in for the KProgressHUD library: a progress dialog with a spinning indicator and a label.
// Keeps the member names the app uses: a(context) creates it, c() picks the spinning indicator, a is
// the dialog (its I the label text, H the label view once shown), b the dim amount behind it, f the
// animation speed, b() dismisses it.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KProgressHUD {
    public final ProgressDialog a;
    public float b;
    public int f = 1;
    private final Context context;

    public KProgressHUD(Context context) {
        this.context = context;
        this.a = new ProgressDialog(context, this);
    }

    public static KProgressHUD a(Context context) {
        return new KProgressHUD(context);
    }

    /** Shows a spinning indicator above the label. */
    public KProgressHUD c() {
        a.indicator = new g_2(context);
        return this;
    }

    public void b() {
        if (a.isShowing()) {
            a.dismiss();
        }
    }

    /** The dialog: a rounded dark box with the indicator and the label. */
    public static class ProgressDialog extends Dialog {
        public String I;
        public TextView H;
        public View indicator;
        private final KProgressHUD hud;

        public ProgressDialog(Context context, KProgressHUD hud) {
            super(context);
            this.hud = hud;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Context context = getContext();
            int padding = dp(context, 16);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xB0000000);
            background.setCornerRadius(dp(context, 10));
            box.setBackground(background);
            if (indicator != null) {
                if (indicator instanceof g_2) {
                    // 12 frames per turn; a higher speed shortens each frame.
                    ((g_2) indicator).F = 1000L / 12 / Math.max(1, hud.f);
                }
                int size = dp(context, 48);
                box.addView(indicator, new LinearLayout.LayoutParams(size, size));
            }
            H = new TextView(context);
            H.setTextColor(Color.WHITE);
            H.setPadding(0, indicator != null ? padding / 2 : 0, 0, 0);
            if (I != null) {
                H.setText(I);
                H.setVisibility(View.VISIBLE);
            } else {
                H.setVisibility(View.GONE);
            }
            box.addView(H, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            setContentView(box);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.dimAmount = hud.b;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
        }

        private static int dp(Context context, float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }
    }
}
