// Stand-in for the User Messaging Platform's OnConsentInfoUpdateFailureListener (renamed
// consent.ConsentDismissedListener): told why a consent information request failed.
package consent;

public interface ConsentDismissedListener {
    void notifyConsentResult(ConsentFormResult result);
}
