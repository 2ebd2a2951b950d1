// Stand-in for media3's SeiReader (renamed sei.SeiReader), whose outputs are private there: the
// outputs caption data is written to.
package sei;

import androidx.media3.extractor.TrackOutput;

public class SeiReader {
    public final TrackOutput[] outputs;

    /**
     * media3's SeiReader builds its outputs in createTracks; here they are passed in.
     */
    public SeiReader(TrackOutput[] outputs) {
        this.outputs = outputs;
    }
}
