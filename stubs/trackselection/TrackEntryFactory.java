// Stand-in for a media3 internal (renamed trackselection.TrackEntryFactory): lists the candidate
// tracks of a group.
package trackselection;

import collect.ItemList;
import media.TrackSet;

public interface TrackEntryFactory {
    ItemList createTrackSources(int groupIndex, TrackSet trackSet, int[] supports);
}
