// Stand-in for the User Messaging Platform's ConsentInformation (renamed consentsdk): the consent
// status starts unknown and no consent server can change it; only a test sets it (setConsentStatus).
// Ads may be requested only with consent obtained or not required.
package consentsdk;

import consentform.ConsentRequestParameters;

public final class ConsentInformation {
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_NOT_REQUIRED = 1;
    public static final int STATUS_REQUIRED = 2;
    public static final int STATUS_OBTAINED = 3;

    public final ConsentComponent component;
    public final ConsentStorage storage = new ConsentStorage();

    public final Object consentInfoUpdateLock = new Object();
    public boolean consentInfoUpdateCalled;

    public final Object retryLock = new Object();
    public boolean retryInProgress;

    /** The parameters of the last consent information request. */
    public ConsentRequestParameters consentParams;

    private volatile int consentStatus = STATUS_UNKNOWN;

    public ConsentInformation(ConsentComponent component) {
        this.component = component;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    /** The answer a consent server would give; here only a test gives it. */
    public void setConsentStatus(int consentStatus) {
        this.consentStatus = consentStatus;
    }

    public boolean canRequestAds() {
        int status = consentStatus;
        return status == STATUS_OBTAINED || status == STATUS_NOT_REQUIRED;
    }

    /** Whether a consent information request has been made. */
    public boolean isConsentInfoUpdated() {
        synchronized (consentInfoUpdateLock) {
            return consentInfoUpdateCalled;
        }
    }
}
