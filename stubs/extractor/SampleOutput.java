// Stand-in for media3's TrackOutput (renamed extractor.SampleOutput): where caption data found in a
// video stream is written.
package extractor;

import util.ParsableBytes;

public interface SampleOutput {
    void sampleMetadata(long timeUs, ParsableBytes data);
}
