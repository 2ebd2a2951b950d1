// Stand-in for media3's audio renderer (renamed app.audio.AudioRenderer): its event dispatcher, which
// posts events on the handler of the thread that listens (none when no one listens).
package app.audio;

import android.os.Handler;

import androidx.media3.exoplayer.DecoderCounters;

public class AudioRenderer {
    public final EventDispatcher eventDispatcher;

    public AudioRenderer(Handler handler) {
        this.eventDispatcher = new EventDispatcher(handler);
    }

    public static class EventDispatcher {
        public final Handler handler;
        public DecoderCounters lastDisabledCounters;

        public EventDispatcher(Handler handler) {
            this.handler = handler;
        }
    }
}
