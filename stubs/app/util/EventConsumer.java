// Stand-in for media3's Consumer of source events (renamed app.util.EventConsumer).
package app.util;

import app.callbacks.SourceEvent;

public interface EventConsumer {
    void accept(SourceEvent event);
}
