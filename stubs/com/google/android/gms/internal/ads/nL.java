// Stand-in for an obfuscated library internal (com.google.android.gms.internal.ads.nL): a set of
// flags by index; a(i) sets flag i.
package com.google.android.gms.internal.ads;

import java.util.BitSet;

public final class nL {
    public final BitSet flags;

    public nL(int initialSize) {
        flags = new BitSet(initialSize);
    }

    public void a(int index) {
        flags.set(index);
    }
}
