// Stand-in for a User Messaging Platform internal: what the consent information keeps from the last
// consent request - the consent form it was given, if any (no consent server answers here, so none).
package consentsdk;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentStorage {
    public final AtomicReference<Object> formRef = new AtomicReference<>();
}
