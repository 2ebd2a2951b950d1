// Stand-in for the Google Mobile Ads SDK's NativeAd: the type of a loaded native ad and its load
// listener. The stand-in never serves one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
