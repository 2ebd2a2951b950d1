// Stand-in for media3's Player.Listener (renamed media.PlayerListener): the player events the glue
// forwards.
package media;

import java.util.List;

import text.Captions;

public interface PlayerListener {
    void onMetadataChanged(Metadata metadata);

    void onPlaybackInfoChanged(PlaybackInfo info);

    void onCaptionsChanged(Captions captions);

    void onParamsChanged(PlaybackParams params);

    void onItemsChanged(List<?> items);
}
