// Stand-in for a media3 internal (renamed app.player.MediaSourceHolder): a playlist entry with the
// timeline last seen for it.
package app.player;

import app.common.Timeline;

public class MediaSourceHolder {
    public Timeline timeline = new Timeline();
}
