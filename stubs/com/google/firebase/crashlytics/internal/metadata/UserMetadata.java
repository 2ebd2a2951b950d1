// Stand-in for a Crashlytics internal: user metadata. storeRollouts(metadata, rollouts) stores the
// rollout assignments.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.ArrayList;
import java.util.List;

public class UserMetadata {
    public final List<Object> rollouts = new ArrayList<>();

    public static void storeRollouts(UserMetadata metadata, List<?> rollouts) {
        metadata.rollouts.clear();
        if (rollouts != null) {
            metadata.rollouts.addAll(rollouts);
        }
    }
}
