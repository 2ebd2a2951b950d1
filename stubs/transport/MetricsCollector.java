// Stand-in for a transport library internal (renamed transport.MetricsCollector): collects per-source
// event counts and clears them when flushed.
package transport;

import java.util.HashMap;
import java.util.Map;

public class MetricsCollector {
    public final Map<String, Integer> counts = new HashMap<>();

    public void flush() {
        counts.clear();
    }
}
