// Stand-in for media3's SeiReader (renamed sei.SeiReader): the outputs caption data is written to.
package sei;

import extractor.SampleOutput;

public class SeiReader {
    public final SampleOutput[] outputs;

    public SeiReader(SampleOutput[] outputs) {
        this.outputs = outputs;
    }
}
