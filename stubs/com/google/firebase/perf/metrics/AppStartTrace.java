// Stand-in for a Performance Monitoring internal: the app start trace. logTrace(trace, metric) logs
// a built trace metric.
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.perf.v1.TraceMetric;

public class AppStartTrace {
    public final List<TraceMetric> logged = new ArrayList<>();

    public static void logTrace(AppStartTrace trace, TraceMetric.Builder metric) {
        trace.logged.add(metric.build());
    }
}
