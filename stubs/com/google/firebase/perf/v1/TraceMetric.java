// Stand-in for a Performance Monitoring message: a named trace with its duration.
package com.google.firebase.perf.v1;

public class TraceMetric {
    public final String name;
    public final long durationUs;

    public TraceMetric(String name, long durationUs) {
        this.name = name;
        this.durationUs = durationUs;
    }

    public static class Builder {
        public String name;
        public long durationUs;

        public TraceMetric build() {
            return new TraceMetric(name, durationUs);
        }
    }
}
