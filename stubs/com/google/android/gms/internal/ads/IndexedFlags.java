// Stand-in for an obfuscated library internal (renamed
// com.google.android.gms.internal.ads.IndexedFlags): a set of flags by index; set(i) sets flag i.
package com.google.android.gms.internal.ads;

import java.util.BitSet;

public final class IndexedFlags {
    public final BitSet flags;

    public IndexedFlags(int initialSize) {
        flags = new BitSet(initialSize);
    }

    public void set(int index) {
        flags.set(index);
    }
}
