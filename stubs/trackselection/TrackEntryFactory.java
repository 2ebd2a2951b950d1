// Stand-in for a media3 internal (renamed trackselection.TrackEntryFactory): lists the candidate
// tracks of a group.
package trackselection;

import androidx.media3.common.TrackGroup;
import com.google.common.collect.ImmutableList;

public interface TrackEntryFactory {
    ImmutableList<TrackEntry> createTrackSources(int groupIndex, TrackGroup trackSet, int[] supports);
}
