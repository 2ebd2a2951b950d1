// Stand-in for a renamed media3 internal (media.PlaybackAudioAttributes): a player's audio
// attributes, used here only as a type.
package media;

public final class PlaybackAudioAttributes {
}
