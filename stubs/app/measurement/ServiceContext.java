// Stand-in for a measurement service internal (app.measurement.ServiceContext): the service-side
// context holding the app component and the service's settings, database and storage, each set
// once it is created.
package app.measurement;

public class ServiceContext {
    public Object appComponent;
    public ServiceSettings settings;
    public ServiceDatabase database;
    public ServiceStorage storage;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }
}
