// Stand-in for a media3 internal (renamed subtitle.EncodedSample): encoded captions with their start
// time.
package subtitle;

public class EncodedSample {
    public final long startTimeUs;
    public final byte[] data;

    public EncodedSample(long startTimeUs, byte[] data) {
        this.startTimeUs = startTimeUs;
        this.data = data;
    }
}
