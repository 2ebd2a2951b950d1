// Stand-in for a media3 analytics event (renamed app.analytics.AnalyticsEvent): a value reported at an
// event time, of the given kind.
package app.analytics;

public class AnalyticsEvent {
    public final Object eventTime;
    public final Object value;
    public final int kind;

    public AnalyticsEvent(Object eventTime, Object value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }
}
