// Stand-in for a measurement SDK internal (renamed measurement.UploadManager): owns the upload
// components; counts how many were started and how many finished initializing.
package measurement;

public class UploadManager {
    public ConnectionChecker connectionChecker;
    public DataStore store;
    public UploadPreferences preferences;
    public EventProcessor eventProcessor;
    public ComponentAdapter adapter;
    public ServiceComponent component;
    public UploadTrigger uploadTrigger;
    public Object configSource;
    public int startedComponents;
    public int initializedComponents;
    public boolean ready;
    public int uploadsProcessed;
    private final UploadConfig config = new UploadConfig();
    private final MeasurementHost.Utils worker = new MeasurementHost.Utils();
    private final MeasurementLogger logger = new MeasurementLogger();

    public MeasurementHost.Utils worker() {
        return worker;
    }

    public UploadConfig config() {
        return config;
    }

    public MeasurementLogger logger() {
        return logger;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    /** Counts an upload pass; there is no server to upload to. */
    public void processUploads() {
        if (ready) {
            uploadsProcessed++;
        }
    }

    /** The upload settings and where they come from. */
    public static class UploadConfig {
        public Object configSource;
    }
}
