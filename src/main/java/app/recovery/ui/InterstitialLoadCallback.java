/*
 * Stores the result of an interstitial ad load on the Audio_list screen: the loaded ad on success,
 * or null on failure.
 */
package app.recovery.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.synevo.videorecovery.Class.Deldata.Audio_list;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Audio_list audioList;

    public InterstitialLoadCallback(Audio_list audio_list) {
        this.audioList = audio_list;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Setting null here means the field holds no ad whenever the latest load failed.
        this.audioList.interstitialAd = null;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.audioList.interstitialAd = interstitialAd;
    }
}
