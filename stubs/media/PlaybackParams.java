// Stand-in for media3's PlaybackParameters (renamed media.PlaybackParams): speed and pitch.
package media;

public class PlaybackParams {
    public final float speed;
    public final float pitch;

    public PlaybackParams(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
