// Stand-in for media3's CuesWithTiming (renamed subtitle.TimedCues): captions with a start time and a
// duration.
package subtitle;

import java.util.List;

public class TimedCues {
    public final List<?> cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(List<?> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
