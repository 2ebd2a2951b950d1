// Stand-in for a media3 internal (renamed player.PlayerHandle): a player and its current state.
package player;

import androidx.media3.common.MediaMetadata;

public class PlayerHandle {
    public final PlaybackState playbackState = new PlaybackState();

    public static class PlaybackState {
        public MediaMetadata metadata;
    }
}
