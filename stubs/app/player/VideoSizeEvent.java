// Stand-in for a media3 internal (renamed app.player.VideoSizeEvent): the listener event for a new
// video size.
package app.player;

import androidx.media3.common.VideoSize;

public class VideoSizeEvent {
    public final VideoSize videoSize;

    public VideoSizeEvent(VideoSize videoSize) {
        this.videoSize = videoSize;
    }
}
