// Stand-in for a Remote Config internal: fetches config values. completeFetch(response, container)
// completes a fetch with its response once the fetched values are stored.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigFetchHandler {
    public static Task<Object> completeFetch(FetchResponse response, ConfigContainer stored) {
        response.stored = stored;
        return Tasks.forResult(response);
    }

    /** The outcome of one fetch. */
    public static class FetchResponse {
        public ConfigContainer stored;
    }
}
