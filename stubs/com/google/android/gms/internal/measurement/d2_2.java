// Stand-in for an obfuscated Play services internal (com.google.android.gms.internal.measurement.d2_2):
// a holder whose G field keeps a listener holder.
package com.google.android.gms.internal.measurement;

public class d2_2 {
    public Object G;
}
