// Stand-in for a media3 internal (renamed extractor.SampleConsumer): receives a sample's bytes with
// its time.
package extractor;

import util.ParsableBytes;

public interface SampleConsumer {
    void enqueueSample(long timeUs, ParsableBytes data);
}
