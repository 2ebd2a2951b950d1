// Stand-in for media3's PlaybackInfo (renamed app.player.PlaybackInfo): the timeline, the id of the
// period played and the positions asked for and started at.
package app.player;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

public class PlaybackInfo {
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    public final long requestedPositionUs;
    public final long startPositionUs;

    public PlaybackInfo(Timeline timeline, MediaSource.MediaPeriodId periodId, long requestedPositionUs,
            long startPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.startPositionUs = startPositionUs;
    }
}
