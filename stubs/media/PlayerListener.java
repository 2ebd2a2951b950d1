// Stand-in for media3's Player.Listener (renamed media.PlayerListener): the player events the glue
// forwards. Player.Listener has no onPlaybackInfoChanged or onItemsChanged, so this stays a stand-in.
package media;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.text.CueGroup;

import java.util.List;

/**
 * Player.Listener gives each method an empty default body; here every method is abstract.
 */
public interface PlayerListener {
    void onMediaMetadataChanged(MediaMetadata mediaMetadata);

    void onPlaybackInfoChanged(PlaybackInfo info);

    void onCues(CueGroup cueGroup);

    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

    void onItemsChanged(List<?> items);
}
