/*
 * Adapts the consent form callback to the consent manager's completion listener by passing each
 * form result straight through.
 */
package app.ui;

import consent.ConsentFormCallback;
import consent.ConsentFormResult;

import com.synevo.videorecovery.Class.GoogleMobileAdsConsentManager;

public final class ConsentFormCallbackAdapter implements ConsentFormCallback {
    public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener;

    public ConsentFormCallbackAdapter(GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsentFormResult(ConsentFormResult result) {
        // The result goes on unchanged; the listener decides what a failed or missing consent
        // means.
        this.listener.consentGatheringComplete(result);
    }
}
