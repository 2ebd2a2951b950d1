// Stand-in for a renamed library internal (audio.AudioAttributesApi32): the API 32 additions to an
// AudioAttributes builder. None are made here; the builder is left as it is.
package audio;

import android.media.AudioAttributes;

public final class AudioAttributesApi32 {
    private AudioAttributesApi32() {
    }

    public static void applyTo(AudioAttributes.Builder builder) {
    }
}
