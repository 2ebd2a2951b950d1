// Stand-in for a User Messaging Platform internal (renamed consentsdk.ConsentGatherTask): a consent
// information request. There is no consent server, so it always fails: the failure listener gets an
// internet error on the main looper and the consent status stays as it was.
package consentsdk;

import android.app.Activity;

import consent.ConsentFormResult;
import consentform.ConsentRequestParameters;

public final class ConsentGatherTask implements Runnable {
    /** The User Messaging Platform's error code for a request that could not reach its server. */
    public static final int ERROR_INTERNET = 2;

    public final ConsentComponent component;
    public final Activity activity;
    public final ConsentRequestParameters params;
    public final ConsentInfoUpdateListener successListener;
    public final ConsentInfoUpdateFailureListener failureListener;
    public final int kind;

    public ConsentGatherTask(ConsentComponent component, Activity activity, ConsentRequestParameters params,
                             ConsentInfoUpdateListener successListener, ConsentInfoUpdateFailureListener failureListener, int kind) {
        this.component = component;
        this.activity = activity;
        this.params = params;
        this.successListener = successListener;
        this.failureListener = failureListener;
        this.kind = kind;
    }

    @Override
    public void run() {
        ConsentFormResult error = new ConsentFormResult(ERROR_INTERNET, "Error making request: no consent server is reachable.");
        MainThreadHandler.initialize();
        MainThreadHandler.handler.post(() -> failureListener.onConsentInfoUpdateFailure(error));
    }
}
