// Stand-in for a User Messaging Platform internal (renamed consentsdk.FormErrorNotifier):
// reports to a privacy options form callback why the form was not shown, by code.
package consentsdk;

import consent.ConsentFormResult;
import consentform.ConsentFormCallback;

public final class FormErrorNotifier implements Runnable {
    public final ConsentFormCallback callback;
    public final int code;

    public FormErrorNotifier(ConsentFormCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        String message;
        switch (code) {
            case 0:
                message = "No consent information is available.";
                break;
            case 2:
                message = "Consent is required first; the privacy options form cannot be shown.";
                break;
            case 3:
                message = "No privacy options form is loaded.";
                break;
            default:
                message = "The privacy options form is not available.";
                break;
        }
        callback.onConsentFormResult(new ConsentFormResult(code, message));
    }
}
