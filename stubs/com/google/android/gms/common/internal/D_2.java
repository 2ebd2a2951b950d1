// Stand-in for an obfuscated Play services internal (com.google.android.gms.common.internal.D_2, the
// preconditions helper): h(reference) refuses null and hands the reference back.
package com.google.android.gms.common.internal;

public final class D_2 {
    private D_2() {
    }

    public static <T> T h(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
