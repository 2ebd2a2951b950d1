// Stand-in for the User Messaging Platform's OnConsentInfoUpdateSuccessListener: told when the consent
// information is up to date.
package consentsdk;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdateSuccess();
}
