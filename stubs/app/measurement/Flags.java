// Stand-in for a measurement service internal (app.measurement.Flags): the named settings that
// DynamicConfigHelper reads, each with its default value.
package app.measurement;

public final class Flags {
    public static final Flag allowlistedApps = new Flag("measurement.performance.allowlisted_apps", "");
    public static final Flag baseUrl = new Flag("measurement.upload.url", "https://app-measurement.com/a");

    private Flags() {
    }

    public static final class Flag {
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
