// Stand-in for a renamed media3 internal (mkv.MkvExtractor): the state of a Matroska/WebM parse that
// the glue's DelegateHolder reads and writes while handling elements. Sample data is not passed on
// to any track output here: writeSampleData skips it.
package mkv;

import android.util.SparseArray;

import androidx.media3.common.util.LongArray;

import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import media.ContainerParseException;
import util.ParsableBytes;

import java.io.IOException;
import java.util.Arrays;

public class MkvExtractor {
    public final SparseArray<TrackInfo> tracks = new SparseArray<>();
    public final ParsableBytes scratch = new ParsableBytes(4);
    public final ParsableBytes seekEntryIdBytes = new ParsableBytes(4);
    public final ParsableBytes blockAdditionalData = new ParsableBytes();
    public final VarintReader varintReader = new VarintReader();
    public ExtractorOutput output;
    public TrackInfo currentTrack;
    public LongArray cueTimes, cueClusterPositions;
    public int containerMode, blockState, blockTrackNumber, blockTrackNumberLength, blockSampleCount;
    public int blockSampleIndex, blockFlags, blockAdditionalId, seekEntryId = -1;
    public int[] blockSampleSizes;
    public long timecodeScale = 1000000L, durationUs = -9223372036854775807L;
    public long segmentContentPosition = -1L, segmentContentSize = -1L, cuesContentPosition = -1L;
    public long seekEntryPosition = -1L, clusterTimecodeUs, blockTimeUs, blockDurationUs, blockDiscardPadding;
    public boolean sentSeekMap, seekForCues, seekForCuesEnabled = true, seenClusterPositionForCue;
    public boolean blockHasReferenceBlock;

    /** Makes scratch hold at least required bytes, reading only those not yet read. */
    public void readScratch(ExtractorInput input, int required) throws IOException {
        if (scratch.limit >= required) {
            return;
        }
        if (scratch.data.length < required) {
            scratch.data = Arrays.copyOf(scratch.data, Math.max(scratch.data.length * 2, required));
        }
        input.readFully(scratch.data, scratch.limit, required - scratch.limit, false);
        scratch.limit = required;
    }

    public long scaleTimecodeToUs(long timecode) {
        return timecode * timecodeScale / 1000L;
    }

    /** Returns the number of bytes taken from the input for the sample. */
    public int writeSampleData(ExtractorInput input, TrackInfo track, int size, boolean isBlockGroup)
            throws IOException {
        input.skipFully(size);
        return size;
    }

    public void commitSampleMetadata(TrackInfo track, long timeUs, int flags, int size, int offset) {
    }

    public void requireTrackEntry(int id) throws ContainerParseException {
        if (currentTrack == null) {
            throw ContainerParseException.create(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    public void requireCues(int id) throws ContainerParseException {
        if (cueTimes == null || cueClusterPositions == null) {
            throw ContainerParseException.create(null, "Element " + id + " must be in a Cues");
        }
    }
}
