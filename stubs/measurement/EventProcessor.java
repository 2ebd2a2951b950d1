// Stand-in for a measurement SDK internal (renamed measurement.EventProcessor): an upload component
// that processes logged events.
package measurement;

public class EventProcessor {
    private final UploadManager manager;

    public EventProcessor(UploadManager manager) {
        this.manager = manager;
        manager.startedComponents++;
    }

    public void initialize() {
        manager.initializedComponents++;
    }
}
