// Stand-in for a renamed media3 internal (mkv.VarintReader): reads an EBML variable-length integer,
// whose first byte's leading zero bits tell how many more bytes follow.
package mkv;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class VarintReader {
    private final byte[] scratch = new byte[8];
    /** Length in bytes of the varint read last. */
    public int lastLength;

    /** Returns -1 at the end of input when allowEnd is set, or -2 when the length exceeds maxLength. */
    public long readUnsignedVarint(ExtractorInput input, boolean allowEnd, boolean removeMask, int maxLength)
            throws IOException {
        if (!input.readFully(scratch, 0, 1, allowEnd)) {
            return -1;
        }
        int length = 1;
        while (length <= 8 && (scratch[0] & (0x80 >> (length - 1))) == 0) {
            length++;
        }
        // A first byte of 0 gives length 9 here; media3's VarintReader throws on it.
        if (length > maxLength) {
            return -2;
        }
        if (length > 1) {
            input.readFully(scratch, 1, length - 1, false);
        }
        long value = scratch[0] & 0xFF;
        if (removeMask) {
            value &= ~(0x80 >> (length - 1));
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        lastLength = length;
        return value;
    }
}
