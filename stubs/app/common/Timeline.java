// Stand-in for media3's Timeline (renamed app.common.Timeline): the periods of what is played, found by
// their uid.
package app.common;

import java.util.ArrayList;
import java.util.List;

public class Timeline {
    public final List<Object> periodUids = new ArrayList<>();
    public final List<Long> periodPositionsInWindowUs = new ArrayList<>();

    public boolean isEmpty() {
        return periodUids.isEmpty();
    }

    /** Fills period with the period of that uid. */
    public Period getPeriodByUid(Object uid, Period period) {
        int index = periodUids.indexOf(uid);
        period.uid = uid;
        period.positionInWindowUs = index < 0 ? 0 : periodPositionsInWindowUs.get(index);
        return period;
    }

    public static class Period {
        public Object uid;
        public long positionInWindowUs;
    }
}
