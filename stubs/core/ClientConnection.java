// Stand-in for a Play services internal (renamed core.ClientConnection): a connection of an API client
// to its service.
package core;

public class ClientConnection {
    public final Client client;
    public boolean connected;

    public ClientConnection(Client client) {
        this.client = client;
    }

    public void handleConnected() {
        connected = true;
    }

    /** The API client behind the connection. */
    public interface Client {
        void disconnect(String reason);
    }
}
