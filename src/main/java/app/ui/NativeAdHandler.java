/*
 * Listens to one native ad and, when that ad loads, shows its layout and fills it through
 * FacebookAds.bindNativeAd. It also changes the visibility of one extra view, and the mode set by
 * the constructor decides how. In mode 0 the view is a placeholder icon that is hidden once the ad
 * loads. In mode 1 it is a scroll view that is shown together with the ad. Every other event is
 * only logged, with the same text in both modes.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.synevo.videorecovery.Class.FacebookAds;

public final class NativeAdHandler implements NativeAdListener {
    // 0: the view is an ImageView hidden on load, otherwise a ScrollView shown on load
    public final int mode;

    public final FacebookAds ads;

    public final NativeAd nativeAd;

    public final NativeAdLayout adLayout;

    /**
     * Typed as View so both constructors can share it; only setVisibility is called on it.
     */
    public final View view;

    public final Context context;

    /**
     * Sets mode 0. The two constructors take their arguments in different orders, and the
     * ImageView or ScrollView parameter type decides which one a call picks.
     */
    public NativeAdHandler(FacebookAds ads, NativeAd ad, NativeAdLayout adLayout, ImageView fbIcon, Context context) {
        this.mode = 0;
        this.ads = ads;
        this.nativeAd = ad;
        this.adLayout = adLayout;
        this.view = fbIcon;
        this.context = context;
    }

    /**
     * Sets mode 1, so the scroll view is made visible along with the ad.
     */
    public NativeAdHandler(FacebookAds ads, NativeAd nativeAd, ScrollView scrollView, NativeAdLayout adLayout, Context context) {
        this.mode = 1;
        this.ads = ads;
        this.nativeAd = nativeAd;
        this.view = scrollView;
        this.adLayout = adLayout;
        this.context = context;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // Both branches log the same text; the mode matters only in onAdLoaded.
        switch (mode) {
            case 0:
                Log.d(this.ads.className, "Native ad clicked!");
                return;
            default:
                Log.d(this.ads.className, "Native ad clicked!");
                return;
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        final NativeAd nativeAd = this.nativeAd;
        // Binds only the ad this handler was built for; callbacks for other ads, or a null ad, are
        // ignored.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        switch (mode) {
            case 0:
                // Mode 0 swaps the placeholder for the ad: the layout becomes VISIBLE and the icon
                // GONE, so it no longer takes up space, and then the ad is bound.
                this.adLayout.setVisibility(View.VISIBLE);
                this.view.setVisibility(View.GONE);
                FacebookAds.bindNativeAd(this.context, nativeAd, this.adLayout, this.ads);
                Log.d(this.ads.className, "Native ad is loaded and ready to be displayed!");
                return;
            default:
                // Mode 1 shows the container and the ad layout before binding, so the ad appears
                // inside the scroll view.
                this.view.setVisibility(View.VISIBLE);
                this.adLayout.setVisibility(View.VISIBLE);
                FacebookAds.bindNativeAd(this.context, nativeAd, this.adLayout, this.ads);
                Log.d(this.ads.className, "Native ad is loaded and ready to be displayed!");
                return;
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // A failure changes no visibility, so in mode 0 the icon stays in place of the ad.
        switch (mode) {
            case 0:
                Log.e(this.ads.className, "Native ad failed to load: " + adError.getErrorMessage());
                return;
            default:
                Log.e(this.ads.className, "Native ad failed to load: " + adError.getErrorMessage());
                return;
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        switch (mode) {
            case 0:
                Log.d(this.ads.className, "Native ad impression logged!");
                return;
            default:
                Log.d(this.ads.className, "Native ad impression logged!");
                return;
        }
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        switch (mode) {
            case 0:
                Log.e(this.ads.className, "Native ad finished downloading all assets.");
                return;
            default:
                Log.e(this.ads.className, "Native ad finished downloading all assets.");
                return;
        }
    }
}
