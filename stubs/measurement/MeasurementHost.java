// Stand-in for a measurement SDK internal (renamed measurement.MeasurementHost): the object that owns
// the measurement components (config, utilities, logger, service client, upload scheduler).
package measurement;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MeasurementHost {
    public final Context context;
    public final Config config = new Config();
    public final Utils utils = new Utils();
    public final MeasurementLogger logger = new MeasurementLogger();
    public final ServiceClient serviceClient;
    private final UploadScheduler scheduler;

    public MeasurementHost(Context context) {
        this.context = context;
        this.serviceClient = new ServiceClient(this);
        this.scheduler = new UploadScheduler();
    }

    public UploadScheduler uploadScheduler() {
        return scheduler;
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureLogger(Object logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureActive(Object client) {
        if (client == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!((ServiceClient) client).initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    /** Measurement settings; values come from the flags' defaults. */
    public static class Config {
        public String testPackage;
        public boolean suspended;

        public boolean isSuspended() {
            return suspended;
        }

        public boolean isEnabled(String appId, Flags.Flag flag) {
            return Boolean.TRUE.equals(flag.get(null));
        }

        public long getLong(String appId, Flags.Flag flag) {
            return (Long) flag.get(null);
        }
    }

    /** Thread checks and app facts. */
    public static class Utils {
        public void checkThread() {
        }

        public long registrationStatus() {
            return 0;
        }

        public int serviceVersion() {
            return 0;
        }

        public boolean isTestApp(String packageName, String testPackage) {
            return packageName != null && packageName.equals(testPackage);
        }
    }

    /** The client side of the measurement service. */
    public static class ServiceClient {
        public final Object host;
        public boolean initialized = true;
        public DelayedTask pendingTask;

        public ServiceClient(Object host) {
            this.host = host;
        }

        public void checkThread() {
        }

        public void checkInitialized() {
            if (!initialized) {
                throw new IllegalStateException("Not initialized");
            }
        }
    }

    /** Posts an upload after a delay. */
    public static class UploadScheduler {
        private final Handler handler = new Handler(Looper.getMainLooper());
        public Runnable uploadTask;

        public void schedule(long delayMillis) {
            if (uploadTask != null) {
                handler.removeCallbacks(uploadTask);
                handler.postDelayed(uploadTask, delayMillis);
            }
        }
    }
}
