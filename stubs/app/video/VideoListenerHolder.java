// Stand-in for a media3 internal (renamed app.video.VideoListenerHolder): holds the listener told of
// video size changes.
package app.video;

import androidx.media3.common.VideoSize;

public class VideoListenerHolder {
    public final Listener listener;

    public VideoListenerHolder(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onVideoSizeChanged(VideoSize videoSize);
    }
}
