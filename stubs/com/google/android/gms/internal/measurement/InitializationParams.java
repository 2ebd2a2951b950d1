// Stand-in for an obfuscated measurement SDK internal
// (com.google.android.gms.internal.measurement.h0_2, renamed InitializationParams): the optional
// initialization config of the measurement SDK.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class InitializationParams {
    public long installTime;
    public boolean dataCollectionEnabled;
    public String packageName;
    public String appName;
    public String appId;
    /** Extra settings. */
    public Bundle extras;
    public String instanceId;
}
