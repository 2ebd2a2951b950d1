// Stand-in for a renamed media3 internal (util.ParsableBytes): a byte buffer read from a position,
// with a limit marking how much of it holds data.
package util;

public class ParsableBytes {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public ParsableBytes() {
    }

    public ParsableBytes(int size) {
        data = new byte[size];
        limit = size;
    }

    /** Empties the buffer to hold limit bytes, growing it when too small. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Reads four bytes, most significant first. */
    public long readUnsignedInt() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (data[position++] & 0xFF);
        }
        return value;
    }
}
