// Stand-in for a renamed media3 internal (mkv.MkvExtractor): the state of a Matroska/WebM parse that
// the glue's DelegateHolder reads and writes while handling elements. Sample data is not passed on
// to any track output here: writeSampleData skips it.
package mkv;

import android.util.SparseArray;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.LongArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import java.io.IOException;

public class MkvExtractor {
    public final SparseArray<TrackInfo> tracks = new SparseArray<>();
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final ParsableByteArray seekEntryIdBytes = new ParsableByteArray(4);
    public final ParsableByteArray blockAdditionalData = new ParsableByteArray();
    public final VarintReader varintReader = new VarintReader();
    public ExtractorOutput output;
    public TrackInfo currentTrack;
    public LongArray cueTimes, cueClusterPositions;
    public int containerMode, blockState, blockTrackNumber, blockTrackNumberLength, blockSampleCount;
    public int blockSampleIndex, blockFlags, blockAdditionalId, seekEntryId = -1;
    public int[] blockSampleSizes;
    public long timecodeScale = 1000000L, durationUs = C.TIME_UNSET;
    public long segmentContentPosition = -1L, segmentContentSize = -1L, cuesContentPosition = -1L;
    public long seekEntryPosition = -1L, clusterTimecodeUs, blockTimeUs, blockDurationUs, blockDiscardPadding;
    public boolean sentSeekMap, seekForCues, seekForCuesEnabled = true, seenClusterPositionForCue;
    public boolean blockHasReferenceBlock;

    /** Makes scratch hold at least required bytes, reading only those not yet read. */
    public void readScratch(ExtractorInput input, int required) throws IOException {
        if (scratch.limit() >= required) {
            return;
        }
        if (scratch.capacity() < required) {
            scratch.ensureCapacity(Math.max(scratch.capacity() * 2, required));
        }
        input.readFully(scratch.getData(), scratch.limit(), required - scratch.limit(), false);
        scratch.setLimit(required);
    }

    public long scaleTimecodeToUs(long timecode) {
        // MatroskaExtractor scales with Util.scaleLargeTimestamp; here the product is formed
        // directly in a long.
        return timecode * timecodeScale / 1000L;
    }

    /** Returns the number of bytes taken from the input for the sample. */
    public int writeSampleData(ExtractorInput input, TrackInfo track, int size, boolean isBlockGroup)
            throws IOException {
        input.skipFully(size);
        return size;
    }

    /**
     * Empty here, so no sample metadata reaches a track output, unlike MatroskaExtractor.
     */
    public void commitSampleMetadata(TrackInfo track, long timeUs, int flags, int size, int offset) {
    }

    public void requireTrackEntry(int id) throws ParserException {
        if (currentTrack == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a TrackEntry", null);
        }
    }

    public void requireCues(int id) throws ParserException {
        if (cueTimes == null || cueClusterPositions == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a Cues", null);
        }
    }
}
