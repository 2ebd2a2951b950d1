// Stand-in for the User Messaging Platform's OnConsentFormDismissedListener (renamed
// consent.ConsentFormCallback): told when a consent form is done, with its error or null.
package consent;

public interface ConsentFormCallback {
    void onConsentFormResult(ConsentFormResult result);
}
