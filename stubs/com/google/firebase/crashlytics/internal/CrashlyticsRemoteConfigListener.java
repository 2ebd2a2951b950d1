// Stand-in for a Crashlytics internal: told when Remote Config becomes available.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
    void onRemoteConfigAvailable(Object remoteConfig);
}
