// Stand-in for a renamed media3 internal (extractor.UnseekableSeekMap): a stream of known duration
// that cannot be seeked.
package extractor;

public final class UnseekableSeekMap {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
