/*
 * Closes the Audio_list screen once a full-screen ad is done, whether the user dismissed it or it
 * failed to show, so leaving the screen never waits on an ad that cannot appear.
 */
package app.recovery.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.synevo.videorecovery.Class.Deldata.Audio_list;

public final class FinishOnAdCallback extends FullScreenContentCallback {
    public final Audio_list audioList;

    public FinishOnAdCallback(Audio_list audio_list) {
        this.audioList = audio_list;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        this.audioList.finish();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.audioList.finish();
    }
}
