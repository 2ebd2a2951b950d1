/*
 * Handles full-screen events of an interstitial ad held by a Scanners instance. Each event is
 * logged under its tag, and the interstitialAd reference is cleared once the ad closes or fails to
 * show.
 */
package com.synevo.videorecovery.Class

import android.app.Activity
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class OnPostExecuteAdCallback(private val scanners: Scanners) : FullScreenContentCallback() {

    override fun onAdClicked() {
        Log.d(scanners.tag, "Ad was clicked.")
    }

    /**
     * Dismissal also finishes the activity held as appContext, which must therefore be an
     * Activity.
     */
    override fun onAdDismissedFullScreenContent() {
        Log.d(scanners.tag, "Ad dismissed fullscreen content.")
        scanners.interstitialAd = null
        (scanners.appContext as Activity).finish()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e(scanners.tag, "Ad failed to show fullscreen content.")
        scanners.interstitialAd = null
    }

    override fun onAdImpression() {
        Log.d(scanners.tag, "Ad recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        Log.d(scanners.tag, "Ad showed fullscreen content.")
    }
}
