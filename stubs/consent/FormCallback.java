// Stand-in for a User Messaging Platform internal (renamed consent.FormCallback): told when loading
// a consent form fails.
package consent;

public interface FormCallback {
    void onFailure(ConsentFormResult error);
}
