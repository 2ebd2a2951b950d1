// Stand-in for a measurement SDK internal (renamed measurement.ConnectionChecker): tells whether the
// device has a network connection.
package measurement;

public class ConnectionChecker {
    public final UploadManager manager;

    public ConnectionChecker(UploadManager manager) {
        this.manager = manager;
    }
}
