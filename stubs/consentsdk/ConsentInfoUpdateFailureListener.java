// Stand-in for the User Messaging Platform's OnConsentInfoUpdateFailureListener (renamed
// consentsdk.ConsentInfoUpdateFailureListener): told why a consent information request failed.
package consentsdk;

import consent.ConsentFormResult;

public interface ConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(ConsentFormResult result);
}
