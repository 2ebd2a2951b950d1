// Stand-in for a library internal (renamed audio.AudioAttributesApi29): the API 29 additions to an
// AudioAttributes builder. None are made here; the builder is left as it is.
package audio;

import android.media.AudioAttributes;

public final class AudioAttributesApi29 {
    private AudioAttributesApi29() {
    }

    public static void applyTo(AudioAttributes.Builder builder) {
    }
}
