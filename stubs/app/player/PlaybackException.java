// Stand-in for media3's ExoPlaybackException (renamed app.player.PlaybackException).
package app.player;

public class PlaybackException extends Exception {
    public PlaybackException(String message) {
        super(message);
    }
}
