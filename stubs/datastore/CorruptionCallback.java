// Stand-in for a renamed DataStore internal (datastore.CorruptionCallback): asked for replacement
// data when stored data is corrupt.
package datastore;

public interface CorruptionCallback {
    Object onCorruption(CorruptionError error);
}
