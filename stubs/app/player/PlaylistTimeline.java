// Stand-in for media3's playlist timeline (renamed app.player.PlaylistTimeline): the child timelines of
// the playlist's media sources, one per source, and their periods found by uid. All periods lie in one
// window, which carries nothing else here.
package app.player;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.List;

public class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;
    private final List<Object> periodUids = new ArrayList<>();
    private final List<Long> periodPositionsInWindowUs = new ArrayList<>();

    public PlaylistTimeline(Timeline[] timelines) {
        this.timelines = timelines;
        Period period = new Period();
        for (Timeline child : timelines) {
            for (int i = 0; i < child.getPeriodCount(); i++) {
                child.getPeriod(i, period, true);
                periodUids.add(period.uid);
                periodPositionsInWindowUs.add(period.positionInWindowUs);
            }
        }
    }

    @Override
    public int getWindowCount() {
        return periodUids.isEmpty() ? 0 : 1;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        return window;
    }

    @Override
    public int getPeriodCount() {
        return periodUids.size();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Object uid = periodUids.get(periodIndex);
        return period.set(uid, uid, 0, C.TIME_UNSET, periodPositionsInWindowUs.get(periodIndex));
    }

    /** Fills period with the period of that uid; an unknown uid gets position 0. */
    @Override
    public Period getPeriodByUid(Object uid, Period period) {
        int index = periodUids.indexOf(uid);
        return period.set(uid, uid, 0, C.TIME_UNSET, index < 0 ? 0 : periodPositionsInWindowUs.get(index));
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return periodUids.indexOf(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return periodUids.get(periodIndex);
    }
}
