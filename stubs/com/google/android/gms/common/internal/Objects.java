// Stand-in for Play services' Objects helper (com.google.android.gms.common.internal.Objects; Play
// services are not served): null-safe equality.
package com.google.android.gms.common.internal;

public final class Objects {
    private Objects() {
    }

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
