// Stand-in for a Play services internal (renamed callback.SignOutTask): the sign-out of a client
// connection.
package callback;

public class SignOutTask {
    public final Object connection;

    public SignOutTask(Object connection) {
        this.connection = connection;
    }
}
