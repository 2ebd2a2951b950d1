// Stand-in for a media3 internal (renamed trackselection.TrackEntry): one track of a group with how
// well the renderer supports it.
package trackselection;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public class TrackEntry {
    public final int groupIndex;
    public final TrackGroup trackSet;
    public final int trackIndex;
    public final DefaultTrackSelector.Parameters parameters;
    public final int support;

    public TrackEntry(int groupIndex, TrackGroup trackSet, int trackIndex, DefaultTrackSelector.Parameters parameters,
            int support) {
        this.groupIndex = groupIndex;
        this.trackSet = trackSet;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
