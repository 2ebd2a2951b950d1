// Stand-in for a measurement SDK internal (renamed measurement.Flags): the named settings the
// measurement code reads, each with its default value.
package measurement;

public final class Flags {
    public static final Flag sgtmBatchUpload = new Flag("measurement.sgtm.batch_upload", Boolean.FALSE);
    public static final Flag uploadLatency = new Flag("measurement.upload.minimum_latency", 60000L);
    public static final Flag triggerUriMaxAge = new Flag("measurement.trigger_uri.max_age", 0L);
    public static final Flag uploadDelay = new Flag("measurement.upload.initial_delay", 10000L);

    private Flags() {
    }

    public static class Flag {
        public final String name;
        public final Object defaultValue;

        public Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        /** The value for the given override source; with none (null) the default applies. */
        public Object get(Object source) {
            return defaultValue;
        }
    }
}
