// Stand-in for KProgressHUD's spinning indicator (com.kaopiz.kprogresshud.SpinView) as the app's
// DispatchRunnable kind 23 uses it: a view turned by mRotateDegrees, mFrameTime the ms between turns,
// mNeedToUpdateView whether it keeps turning.
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.view.View;

public class SpinView extends View {
    public float mRotateDegrees;
    public long mFrameTime;
    public boolean mNeedToUpdateView;

    public SpinView(Context context) {
        super(context);
    }
}
