// Stand-in for Play services' ConnectionResult (renamed result.ConnectionResult): the status code of a
// connection attempt.
package result;

public class ConnectionResult {
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }
}
