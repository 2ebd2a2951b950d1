// Stand-in for a renamed Play services internal (client.ClientBuilder): builds an API client; the
// number says which kind.
package client;

public class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
