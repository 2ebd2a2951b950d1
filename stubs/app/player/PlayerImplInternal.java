// Stand-in for media3's ExoPlayerImplInternal (renamed app.player.PlayerImplInternal): the playback
// thread side of a player (a type only).
package app.player;

public class PlayerImplInternal {
}
