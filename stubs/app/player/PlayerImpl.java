// Stand-in for media3's ExoPlayerImpl (renamed app.player.PlayerImpl): the player state the glue
// updates (video size, playback info, masking position, pending acknowledgements) and its listeners.
package app.player;

import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl {
    public VideoSize videoSize = new VideoSize(0, 0);
    public final ListenerSet listeners = new ListenerSet();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public PlaybackInfo playbackInfo = new PlaybackInfo(Timeline.EMPTY, new MediaSource.MediaPeriodId(new Object()), 0, 0);
    public final List<Object> mediaSourceHolders = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public Surface videoOutput;

    public void setVideoOutput(Surface surface) {
        videoOutput = surface;
    }

    /**
     * Only stores the info and reports a discontinuity; media3's player also reports timeline,
     * state and media item changes.
     */
    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int ignored, boolean repeatCurrentMediaItem) {
        playbackInfo = info;
        if (positionDiscontinuity) {
            listeners.sendEvent(Player.EVENT_POSITION_DISCONTINUITY, discontinuityReason);
        }
    }

    /** Listeners and the events sent to them, by event id. */
    public static class ListenerSet {
        public final List<Object[]> sent = new ArrayList<>();

        public void sendEvent(int eventId, Object event) {
            sent.add(new Object[] {eventId, event});
        }
    }

    /** The analytics side of the player: events stamped with the time they happened. */
    public static class AnalyticsCollector {
        public final List<Object[]> sent = new ArrayList<>();

        public Object createEventTime() {
            return SystemClock.elapsedRealtime();
        }

        public void sendEvent(Object eventTime, int eventId, Object event) {
            sent.add(new Object[] {eventTime, eventId, event});
        }
    }
}
