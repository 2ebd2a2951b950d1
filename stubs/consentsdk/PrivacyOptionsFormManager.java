// Stand-in for a User Messaging Platform internal (renamed consentsdk.PrivacyOptionsFormManager): the
// privacy options form manager - the loaded form, if any (none is ever loaded here), and the executor
// its work runs on. Completing its task uses the shown form up.
package consentsdk;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import consent.FormTask;

public final class PrivacyOptionsFormManager implements FormTask {
    public final AtomicReference<Object> formRef = new AtomicReference<>();
    public final Executor executor;

    public PrivacyOptionsFormManager(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void complete() {
        formRef.set(null);
    }
}
