// Stand-in for a media3 playback-state event value (renamed media.PlaybackInfo): the player state.
package media;

public class PlaybackInfo {
    public final int state;

    public PlaybackInfo(int state) {
        this.state = state;
    }
}
