// Stand-in for a media3 internal (the subtitle transcoding output; renamed subtitle.SubtitleSampleQueue):
// keeps every encoded caption sample and writes those at or after the output start time.
package subtitle;

import androidx.media3.common.C;

import java.util.ArrayList;
import java.util.List;

public class SubtitleSampleQueue {
    public final List<EncodedSample> pendingSamples = new ArrayList<>();
    public final List<EncodedSample> written = new ArrayList<>();
    public long outputStartTimeUs = C.TIME_UNSET;

    public void writeSample(EncodedSample sample) {
        written.add(sample);
    }
}
