// Stand-in for the User Messaging Platform's OnConsentFormDismissedListener as the privacy options
// form takes it (renamed consentform.ConsentFormCallback): told when that form is done, with its
// error or null.
package consentform;

import consent.ConsentFormResult;

public interface ConsentFormCallback {
    void onConsentFormResult(ConsentFormResult result);
}
