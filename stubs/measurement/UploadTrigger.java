// Stand-in for a measurement SDK internal (renamed measurement.UploadTrigger): asks its manager to
// process uploads.
package measurement;

public class UploadTrigger {
    public final UploadManager manager;

    public UploadTrigger(UploadManager manager) {
        this.manager = manager;
    }
}
