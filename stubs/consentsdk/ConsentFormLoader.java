// Stand-in for the User Messaging Platform's ConsentForm and its loader (renamed
// consentsdk.ConsentFormLoader). No consent server exists to supply form content: when consent is
// required the form cannot be loaded, otherwise there is nothing to show.
package consentsdk;

import android.app.Activity;

import consent.ConsentFormResult;

public final class ConsentFormLoader {

    /** Shows the form; the stand-in's form has no content, so it is dismissed at once. */
    public void show(Activity activity, consentform.ConsentFormCallback callback) {
        MainThreadHandler.initialize();
        MainThreadHandler.handler.post(() -> callback.onConsentFormResult(null));
    }

    /** Loads and shows the consent form when the consent status requires one. */
    public static void loadAndShowIfRequired(Activity activity, consent.ConsentFormCallback callback) {
        ConsentInformation info = (ConsentInformation) ConsentComponent.get(activity).consentInfoProvider.get();
        MainThreadHandler.initialize();
        if (info.getConsentStatus() == ConsentInformation.STATUS_REQUIRED) {
            ConsentFormResult error = new ConsentFormResult(ConsentGatherTask.ERROR_INTERNET, "No consent form could be loaded: no consent server is reachable.");
            MainThreadHandler.handler.post(() -> callback.onConsentFormResult(error));
        } else {
            MainThreadHandler.handler.post(() -> callback.onConsentFormResult(null));
        }
    }
}
