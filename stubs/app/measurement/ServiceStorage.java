// Stand-in for a measurement service internal (app.measurement.ServiceStorage): per-app host prefixes
// and sampling configs, by package or app id.
package app.measurement;

import com.google.android.gms.internal.measurement.e1;

import java.util.HashMap;
import java.util.Map;

public class ServiceStorage {
    public final Map<String, String> hostPrefixes = new HashMap<>();
    public final Map<String, e1> samplingConfigs = new HashMap<>();

    public String getHostPrefix(String appId) {
        return hostPrefixes.get(appId);
    }

    public e1 getSamplingConfig(String packageName) {
        return samplingConfigs.get(packageName);
    }
}
