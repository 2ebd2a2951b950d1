// Stand-in for a media3 internal (renamed app.audio.AudioEventTask): delivers an audio renderer event
// on the listener's thread; kind 1 reports the renderer disabled with its counters.
package app.audio;

import androidx.media3.exoplayer.DecoderCounters;

public class AudioEventTask implements Runnable {
    public final AudioRenderer.EventDispatcher dispatcher;
    public final DecoderCounters counters;
    public final int kind;

    public AudioEventTask(AudioRenderer.EventDispatcher dispatcher, DecoderCounters counters, int kind) {
        this.dispatcher = dispatcher;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only stores the counters; media3 calls onAudioDisabled instead.
        if (kind == 1) {
            dispatcher.lastDisabledCounters = counters;
        }
    }
}
