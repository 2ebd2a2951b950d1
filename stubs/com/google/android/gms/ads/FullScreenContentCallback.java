// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: events of a shown full-screen
// ad. No ad is ever shown here, so nothing calls these.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
