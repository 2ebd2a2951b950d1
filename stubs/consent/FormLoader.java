// Stand-in for a User Messaging Platform internal (renamed consent.FormLoader): a consent form being
// loaded, with the callback still waiting for its outcome (taken at most once).
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class FormLoader {
    public final AtomicReference<FormCallback> pendingCallback = new AtomicReference<>();
}
