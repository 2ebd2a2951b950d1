// Stand-in for media3's FLAC stream metadata (renamed extractor.StreamInfo): sample rate and total
// number of samples of a stream.
package extractor;

public class StreamInfo {
    public final int sampleRate;
    public final long totalSamples;

    public StreamInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
