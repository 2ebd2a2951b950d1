// Stand-in for the material-dialog library's dialog object (served under an obfuscated name):
// it only holds the built Dialog in F.
package com.google.android.gms.internal.ads;

import android.app.Dialog;

public class md {
    public Dialog F;

    public md(Dialog dialog) {
        this.F = dialog;
    }
}
