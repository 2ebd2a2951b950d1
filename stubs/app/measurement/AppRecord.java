// Stand-in for a measurement service internal (app.measurement.AppRecord): what the service stores
// about one app.
package app.measurement;

public class AppRecord {
    public final String appKey;

    public AppRecord(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
