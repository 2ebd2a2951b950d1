// Stand-in for Facebook Audience Network's InterstitialAd: a load fails, posted on the main looper,
// with a no-fill AdError to the config's listener; the ad never becomes loaded, so it cannot show.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        InterstitialAdListener listener = config.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, AdError.NO_FILL));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Returns whether an ad was shown; none ever is. */
    public boolean show() {
        return false;
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
