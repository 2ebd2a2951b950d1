// Stand-in for media3's CueGroup (renamed text.Captions): the captions shown at a time.
package text;

import java.util.List;

public class Captions {
    public final List<?> cues;

    public Captions(List<?> cues) {
        this.cues = cues;
    }
}
