// Stand-in for a Crashlytics internal: waits for Remote Config. notifyListener(listener, provider)
// hands the component to the listener once its provider arrives.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public final class RemoteConfigDeferredProxy {
    private RemoteConfigDeferredProxy() {
    }

    public static void notifyListener(CrashlyticsRemoteConfigListener listener, Provider<Object> provider) {
        listener.onRemoteConfigAvailable(provider.get());
    }
}
