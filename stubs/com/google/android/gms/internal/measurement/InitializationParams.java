// Stand-in for a measurement SDK internal (renamed
// com.google.android.gms.internal.measurement.InitializationParams): the optional initialization
// config of the measurement SDK.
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
