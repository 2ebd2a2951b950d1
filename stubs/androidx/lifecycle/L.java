// Stand-in for an obfuscated helper class (androidx.lifecycle.L) that holds no lifecycle API: o()
// makes the API 29 additions to an AudioAttributes builder. None are made here.
package androidx.lifecycle;

import android.media.AudioAttributes;

public final class L {
    private L() {
    }

    public static void o(AudioAttributes.Builder builder) {
    }
}
