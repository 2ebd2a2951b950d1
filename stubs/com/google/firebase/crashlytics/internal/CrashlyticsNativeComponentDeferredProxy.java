// Stand-in for a Crashlytics internal: waits for the native crash component.
// onComponentAvailable(proxy, provider) keeps the component once its provider arrives.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public Object component;

    public static void onComponentAvailable(CrashlyticsNativeComponentDeferredProxy proxy, Provider<Object> provider) {
        proxy.component = provider.get();
    }
}
