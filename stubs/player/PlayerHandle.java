// Stand-in for a media3 internal (renamed player.PlayerHandle): a player and its current state.
package player;

import media.Metadata;

public class PlayerHandle {
    public final PlaybackState playbackState = new PlaybackState();

    public static class PlaybackState {
        public Metadata metadata;
    }
}
