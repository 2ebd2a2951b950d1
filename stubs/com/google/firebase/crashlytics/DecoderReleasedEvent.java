// Stand-in for a library internal (renamed com.google.firebase.crashlytics.DecoderReleasedEvent)
// that holds no Crashlytics API: the player's video-decoder-released event, the name of the decoder
// at an event time.
package com.google.firebase.crashlytics;

public class DecoderReleasedEvent {
    public final Object eventTime;
    public final String decoderName;

    public DecoderReleasedEvent(Object eventTime, String decoderName) {
        this.eventTime = eventTime;
        this.decoderName = decoderName;
    }
}
