/*
 * Listens to one native ad and, when that ad loads, shows its layout and fills it through
 * FacebookAds.bindNativeAd. All other events are only logged under the FacebookAds className tag.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.synevo.videorecovery.Class.FacebookAds;

public final class NativeAdBasicListener implements NativeAdListener {
    public final FacebookAds ads;

    public final NativeAd nativeAd;

    public final NativeAdLayout adLayout;

    /**
     * Passed on to bindNativeAd when the ad loads.
     */
    public final Context context;

    public NativeAdBasicListener(Context context, NativeAd nativeAd, NativeAdLayout adLayout, FacebookAds ads) {
        this.ads = ads;
        this.nativeAd = nativeAd;
        this.adLayout = adLayout;
        this.context = context;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d(this.ads.className, "Native ad clicked!");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        final NativeAd nativeAd = this.nativeAd;
        // Ignores a load callback for any ad other than the one this listener was built for, and
        // does nothing when that ad is null, so a shared listener cannot bind the wrong ad.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // The layout is shown first and then filled, so it is visible by the time the bound views
        // are set.
        this.adLayout.setVisibility(View.VISIBLE);
        FacebookAds.bindNativeAd(this.context, nativeAd, this.adLayout, this.ads);
        Log.d(this.ads.className, "Native ad is loaded and ready to be displayed!");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // A failure leaves the layout as it was, so a hidden layout stays hidden.
        Log.e(this.ads.className, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d(this.ads.className, "Native ad impression logged!");
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.e(this.ads.className, "Native ad finished downloading all assets.");
    }
}
