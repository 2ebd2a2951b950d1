// Stand-in for a media3 internal (renamed app.player.MediaSourceHolder): a playlist entry with the
// timeline last seen for it.
package app.player;

import androidx.media3.common.Timeline;

public class MediaSourceHolder {
    public Timeline timeline = Timeline.EMPTY;
}
