// Stand-in for an obfuscated measurement SDK internal (com.google.android.gms.internal.measurement.h0_2):
// the optional initialization config of the measurement SDK.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class h0_2 {
    /** Install time. */
    public long F;
    /** Whether data collection is enabled. */
    public boolean G;
    /** Package name. */
    public String H;
    /** App name. */
    public String I;
    /** App id. */
    public String J;
    /** Extra settings. */
    public Bundle K;
    /** Instance id. */
    public String L;
}
