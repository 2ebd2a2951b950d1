/*
 * Receives the interstitial load result for a Scanners instance: a loaded ad is stored in its
 * interstitialAd, and a failure logs the message and sets it to null.
 */
package com.synevo.videorecovery.Class

import android.util.Log

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class OnPreExecuteAdCallback(private val scanners: Scanners) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.d(scanners.tag.toString(), "Ad was loaded.")
        scanners.interstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d(scanners.tag.toString(), adError.message)
        scanners.interstitialAd = null
    }
}
