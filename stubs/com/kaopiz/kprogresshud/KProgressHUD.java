// Stand-in for the KProgressHUD library: a progress dialog with a label.
// Keeps the member names the app uses: a(context) creates it, c() picks the spinning indicator (none
// here), a is the dialog (its I the label text, H the label view once shown), b the dim amount
// behind it, f the animation speed, b() dismisses it.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

public class KProgressHUD {
    public final ProgressDialog a;
    public float b;
    public int f;

    public KProgressHUD(Context context) {
        this.a = new ProgressDialog(context);
    }

    public static KProgressHUD a(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD c() {
        return this;
    }

    public void b() {
        a.dismiss();
    }

    /** The dialog: shows its label. */
    public static class ProgressDialog extends Dialog {
        public String I;
        public TextView H;

        public ProgressDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            H = new TextView(getContext());
            H.setText(I);
            setContentView(H);
        }
    }
}
