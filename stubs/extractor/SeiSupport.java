// Stand-in for media3's SEI reader helper (renamed extractor.SeiSupport): hands the caption payload
// of a video sample to every output.
package extractor;

import util.ParsableBytes;

public final class SeiSupport {
    private SeiSupport() {
    }

    public static void consume(long timeUs, ParsableBytes data, SampleOutput[] outputs) {
        int start = data.position;
        for (SampleOutput output : outputs) {
            data.setPosition(start);
            output.sampleMetadata(timeUs, data);
        }
    }
}
