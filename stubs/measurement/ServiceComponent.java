// Stand-in for a measurement SDK internal (renamed measurement.ServiceComponent): the upload component
// that talks to the measurement service.
package measurement;

public class ServiceComponent {
    private final UploadManager manager;

    public ServiceComponent(UploadManager manager) {
        this.manager = manager;
        manager.startedComponents++;
    }

    public void initialize() {
        manager.initializedComponents++;
    }
}
