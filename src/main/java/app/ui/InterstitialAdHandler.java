/*
 * Listens to the lifecycle of one interstitial ad and logs each event under the FacebookAds
 * className tag. When the ad finishes loading, it is published through the static
 * FacebookAds.interstitialAdc field so other code can show it.
 */
package app.ui;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.synevo.videorecovery.Class.FacebookAds;

public final class InterstitialAdHandler implements InterstitialAdListener {
    public final FacebookAds ads;

    public final InterstitialAd interstitialAd;

    public InterstitialAdHandler(FacebookAds ads, InterstitialAd interstitialAd) {
        this.ads = ads;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d(this.ads.className, "Interstitial ad clicked!");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d(this.ads.className, "Interstitial ad is loaded and ready to be displayed!");
        // Stores the ad given at construction, not the callback argument. Nothing in this class
        // clears the field again on error or dismissal.
        FacebookAds.interstitialAdc = interstitialAd;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // A load failure is only logged, so the static field keeps whatever ad it held before.
        Log.e(this.ads.className, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        Log.e(this.ads.className, "Interstitial ad dismissed.");
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        Log.e(this.ads.className, "Interstitial ad displayed.");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d(this.ads.className, "Interstitial ad impression logged!");
    }
}
