package tasks

import com.synevo.videorecovery.Class.FacebookAds

/**
 * Posted by FacebookAds.showAdWithDelay: shows the shared Facebook interstitial, but only once it
 * has loaded.
 */
class ShowAdTask(val kind: Int) : Runnable {

    override fun run() {
        val interstitialAd = FacebookAds.interstitialAdc
        if (interstitialAd != null && interstitialAd.isAdLoaded) {
            interstitialAd.show()
        }
    }
}
