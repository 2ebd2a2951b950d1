// Stand-in for the Google Mobile Ads SDK's LoadAdError: the error a failed ad load reports. Every
// load here fails with noFill().
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's error code for a request that succeeded but got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** What a device with no ad inventory is told for every request. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }
}
