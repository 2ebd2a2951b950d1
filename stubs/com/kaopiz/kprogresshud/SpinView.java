// Stand-in for KProgressHUD's spinning indicator (obfuscated com.kaopiz.kprogresshud.g_2) as the app's
// DispatchRunnable kind 23 uses it: a view turned by E degrees, F the ms between turns, G whether it
// keeps turning.
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.view.View;

public class g_2 extends View {
    public float E;
    public long F;
    public boolean G;

    public g_2(Context context) {
        super(context);
    }
}
