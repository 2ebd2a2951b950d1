// Stand-in for media3's video renderer event dispatcher (renamed app.video.EventDispatcher): forwards
// video events to the player's component listener.
package app.video;

import app.player.ComponentListener;

public class EventDispatcher {
    public final ComponentListener listener;

    public EventDispatcher(ComponentListener listener) {
        this.listener = listener;
    }
}
