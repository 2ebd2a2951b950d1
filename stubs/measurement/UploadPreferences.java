// Stand-in for a measurement SDK internal (renamed measurement.UploadPreferences): the stored values
// the measurement code keeps between runs (in memory here).
package measurement;

public class UploadPreferences {
    public final BooleanValue backgroundFlag = new BooleanValue();
    public final LongValue initTimestamp = new LongValue();
    private final UploadManager manager;

    public UploadPreferences(UploadManager manager) {
        this.manager = manager;
        if (manager != null) {
            manager.startedComponents++;
        }
    }

    public void initialize() {
        if (manager != null) {
            manager.initializedComponents++;
        }
    }

    public static class BooleanValue {
        private boolean value;

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }

    public static class LongValue {
        private long value;

        public long get() {
            return value;
        }

        public void set(long value) {
            this.value = value;
        }
    }
}
