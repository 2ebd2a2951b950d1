// Stand-in for a media3 internal (renamed trackselection.TrackEntryFactory): lists the candidate
// tracks of a group.
package trackselection;

import com.google.common.collect.ImmutableList;
import media.TrackSet;

public interface TrackEntryFactory {
    ImmutableList<TrackEntry> createTrackSources(int groupIndex, TrackSet trackSet, int[] supports);
}
