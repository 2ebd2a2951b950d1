// Stand-in for a User Messaging Platform internal (renamed consentsdk.ConsentComponent): the SDK's
// per-application object graph - the consent information, the privacy options form manager and the
// executor consent work runs on. There is no network work here, so that executor runs its tasks on
// the main looper.
package consentsdk;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ConsentComponent {
    private static ConsentComponent instance;

    private final Context appContext;
    public final Executor executor;
    public final ServiceProvider consentInfoProvider;
    public final ServiceProvider formProvider;

    private ConsentComponent(Context appContext) {
        this.appContext = appContext;
        MainThreadHandler.initialize();
        this.executor = command -> MainThreadHandler.handler.post(command);
        this.consentInfoProvider = new ServiceProvider(new ConsentInformation(this));
        this.formProvider = new ServiceProvider(new PrivacyOptionsFormManager(executor));
    }

    /** One component per application. */
    public static synchronized ConsentComponent get(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new ConsentComponent(appContext);
        }
        return instance;
    }
}
