// Stand-in for an obfuscated library internal (com.google.android.gms.internal.ads.hr): the emoji
// helper of an EditText; it only keeps the view.
package com.google.android.gms.internal.ads;

import android.widget.EditText;

public final class hr {
    public final EditText editText;

    public hr(EditText editText) {
        this.editText = editText;
    }
}
