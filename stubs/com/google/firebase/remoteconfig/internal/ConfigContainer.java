// Stand-in for a Remote Config internal: a fetched set of config values.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;

public class ConfigContainer {
    public final Map<String, String> values = new HashMap<>();
}
