// Stand-in for a renamed DataStore internal (datastore.CorruptionError): stored data could not be
// read.
package datastore;

import java.io.IOException;

public class CorruptionError extends IOException {
    public CorruptionError(String message) {
        super(message);
    }
}
