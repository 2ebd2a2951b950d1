// Stand-in for an obfuscated library internal (com.google.android.gms.internal.ads.Nn): a growable
// list of long values.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class Nn {
    public long[] values = new long[32];
    public int size;

    public void a(long value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }
}
