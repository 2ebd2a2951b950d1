// Stand-in for a media3 internal (a progressive media period; renamed components.MediaPeriod): its
// sample queues and the holder of its extractor.
package components;

public class MediaPeriod {
    public SampleQueue[] sampleQueues = new SampleQueue[0];
    public final ExtractorHolder extractorHolder = new ExtractorHolder();

    /** Samples waiting to be read, with the DRM session they were read under. */
    public static class SampleQueue {
        public DrmSession drmSession;
        public Object drmEventDispatcher;
        public Object downstreamFormat;
        public int length;

        /**
         * Flag ignored; in media3, true also clears the upstream format.
         */
        public void reset(boolean resetUpstreamFormat) {
            length = 0;
        }
    }

    /** A DRM session that stays acquired until released. */
    public static class DrmSession {
        public int references = 1;

        public void release(Object eventDispatcher) {
            references--;
        }
    }

    /** The extractor chosen for the stream and the input it reads. */
    public static class ExtractorHolder {
        public Object extractor;
        public Object input;
    }
}
