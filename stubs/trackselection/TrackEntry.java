// Stand-in for a media3 internal (renamed trackselection.TrackEntry): one track of a group with how
// well the renderer supports it.
package trackselection;

import media.TrackSet;

public class TrackEntry {
    public final int groupIndex;
    public final TrackSet trackSet;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int support;

    public TrackEntry(int groupIndex, TrackSet trackSet, int trackIndex, SelectionParameters parameters, int support) {
        this.groupIndex = groupIndex;
        this.trackSet = trackSet;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
