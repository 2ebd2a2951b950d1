// Stand-in for media3's PlaybackInfo (renamed app.player.PlaybackInfo): the timeline, the period
// played and the positions asked for and started at.
package app.player;

import app.common.Timeline;

public class PlaybackInfo {
    public final Timeline timeline;
    public final PeriodId periodId;
    public final long requestedPositionUs;
    public final long startPositionUs;

    public PlaybackInfo(Timeline timeline, PeriodId periodId, long requestedPositionUs, long startPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.startPositionUs = startPositionUs;
    }

    /** The id of a period: its uid and, for an ad, the ad group it is in (-1 when not an ad). */
    public static class PeriodId {
        public final Object periodUid;
        public final int adGroupIndex;

        public PeriodId(Object periodUid, int adGroupIndex) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
        }

        public boolean isAd() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof PeriodId)) {
                return false;
            }
            PeriodId id = (PeriodId) other;
            return adGroupIndex == id.adGroupIndex && java.util.Objects.equals(periodUid, id.periodUid);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(periodUid, adGroupIndex);
        }
    }
}
