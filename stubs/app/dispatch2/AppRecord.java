// Stand-in for a measurement service internal (app.dispatch2.AppRecord): what the service stores
// about one app.
package app.dispatch2;

public class AppRecord {
    public final String appKey;

    public AppRecord(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
