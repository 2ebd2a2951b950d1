// Stand-in for a Firebase Sessions internal: a session-start event.
package com.google.firebase.sessions;

public class SessionEvent {
    public final String sessionId;

    public SessionEvent(String sessionId) {
        this.sessionId = sessionId;
    }
}
