// Stand-in for a measurement SDK internal (renamed measurement.ComponentAdapter): an upload component
// of the given kind.
package measurement;

public class ComponentAdapter {
    private final UploadManager manager;
    public final int kind;

    public ComponentAdapter(UploadManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
        manager.startedComponents++;
    }

    public void initialize() {
        manager.initializedComponents++;
    }
}
