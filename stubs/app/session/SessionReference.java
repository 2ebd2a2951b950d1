// Stand-in for a media3 internal (the DRM session manager's preacquired session reference; renamed
// app.session.SessionReference): acquires a session from its manager while both are live.
package app.session;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import androidx.media3.common.Format;

public class SessionReference {
    public final SessionManager manager;
    public final Object eventDispatcher;
    public boolean isReleased;
    public Object session;

    public SessionReference(SessionManager manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }

    /** The DRM session manager: prepared while prepareCount is above 0. */
    public static class SessionManager {
        public int prepareCount;
        public Looper playbackLooper;
        public final Set<SessionReference> sessionReferences = new HashSet<>();

        /**
         * Returns the format itself, where media3 returns a DRM session.
         */
        public Object acquireSession(Looper looper, Object eventDispatcher, Format format, boolean shouldReportAcquire) {
            return format;
        }
    }
}
