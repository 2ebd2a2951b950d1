// Stand-in for a Firebase Sessions internal: encode(logger, event) encodes a session event into the
// bytes the transport sends.
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;

public class EventGDTLogger {
    public static Object encode(EventGDTLogger logger, SessionEvent event) {
        // Encodes only the session id; Firebase Sessions encodes the whole event.
        return ("{\"session_id\":\"" + event.sessionId + "\"}").getBytes(StandardCharsets.UTF_8);
    }
}
