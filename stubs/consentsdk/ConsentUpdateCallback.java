// Stand-in for a User Messaging Platform internal (renamed consentsdk.ConsentUpdateCallback): ends a
// retried consent information request, whether it succeeded or failed.
package consentsdk;

import consent.ConsentFormResult;

public final class ConsentUpdateCallback implements ConsentInfoUpdateListener, ConsentInfoUpdateFailureListener {
    public final ConsentInformation consentInformation;

    public ConsentUpdateCallback(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        endRetry();
    }

    @Override
    public void onConsentInfoUpdateFailure(ConsentFormResult result) {
        endRetry();
    }

    private void endRetry() {
        synchronized (consentInformation.retryLock) {
            consentInformation.retryInProgress = false;
        }
    }
}
