// Stand-in for media3's ExoPlayerImpl.ComponentListener (renamed app.player.ComponentListener): the
// player's listener for its components.
package app.player;

public class ComponentListener {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
