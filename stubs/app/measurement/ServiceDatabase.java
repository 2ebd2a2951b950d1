// Stand-in for a measurement service internal (app.measurement.ServiceDatabase): the stored app
// records, by package name.
package app.measurement;

import java.util.HashMap;
import java.util.Map;

public class ServiceDatabase {
    public final Map<String, AppRecord> appRecords = new HashMap<>();

    public AppRecord getAppRecord(String packageName) {
        return appRecords.get(packageName);
    }
}
