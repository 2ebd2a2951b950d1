// Stand-in for a media3 internal (renamed extractor.SampleConsumer): receives a sample's bytes with
// its time.
package extractor;

import androidx.media3.common.util.ParsableByteArray;

public interface SampleConsumer {
    void enqueueSample(long timeUs, ParsableByteArray data);
}
