// Stand-in for a renamed media3 internal (extractor.ExtractorInput): the stream a container
// extractor reads.
package extractor;

import java.io.IOException;

public interface ExtractorInput {
    /** Reads exactly length bytes; returns false only at the end of input when allowEnd is set. */
    boolean readFully(byte[] target, int offset, int length, boolean allowEnd) throws IOException;

    void skipFully(int length) throws IOException;
}
