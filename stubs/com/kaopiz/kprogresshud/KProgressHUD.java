// Stand-in for the KProgressHUD library: a progress dialog with a label.
// Keeps the library's member names the app uses: create(context) makes it, setStyle() picks the
// spinning indicator (none here), mProgressDialog is the dialog (its mLabel the label text,
// mLabelText the label view once shown), mDimAmount the dim amount behind it, mAnimateSpeed the
// animation speed, dismiss() dismisses it.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

public class KProgressHUD {
    public final ProgressDialog mProgressDialog;
    public float mDimAmount;
    public int mAnimateSpeed;

    public KProgressHUD(Context context) {
        this.mProgressDialog = new ProgressDialog(context);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * Takes no style and does nothing, unlike the library's setStyle(Style), which sets the
     * indicator.
     */
    public KProgressHUD setStyle() {
        return this;
    }

    public void dismiss() {
        mProgressDialog.dismiss();
    }

    /** The dialog: shows its label. */
    public static class ProgressDialog extends Dialog {
        public String mLabel;
        public TextView mLabelText;

        public ProgressDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mLabelText = new TextView(getContext());
            mLabelText.setText(mLabel);
            setContentView(mLabelText);
        }
    }
}
