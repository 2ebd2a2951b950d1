// Stand-in for a measurement service internal (app.measurement.ServiceStorage): per-app host prefixes
// and sampling configs, by package or app id.
package app.measurement;

import com.google.android.gms.internal.measurement.SamplingConfig;

import java.util.HashMap;
import java.util.Map;

public class ServiceStorage {
    public final Map<String, String> hostPrefixes = new HashMap<>();
    public final Map<String, SamplingConfig> samplingConfigs = new HashMap<>();

    public String getHostPrefix(String appId) {
        return hostPrefixes.get(appId);
    }

    public SamplingConfig getSamplingConfig(String packageName) {
        return samplingConfigs.get(packageName);
    }
}
