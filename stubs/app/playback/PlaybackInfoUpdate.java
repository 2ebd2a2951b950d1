// Stand-in for media3's PlaybackInfoUpdate (renamed app.playback.PlaybackInfoUpdate): a new playback
// info from the playback thread with the operations it acknowledges.
package app.playback;

public class PlaybackInfoUpdate {
    public final Object playbackInfo;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;

    public PlaybackInfoUpdate(Object playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
