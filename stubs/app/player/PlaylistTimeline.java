// Stand-in for media3's playlist timeline (renamed app.player.PlaylistTimeline): the child timelines of
// the playlist's media sources, one per source.
package app.player;

import app.common.Timeline;

public class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline[] timelines) {
        this.timelines = timelines;
        for (Timeline child : timelines) {
            periodUids.addAll(child.periodUids);
            periodPositionsInWindowUs.addAll(child.periodPositionsInWindowUs);
        }
    }
}
