// Stand-in for media3's Util (renamed util.MediaUtil): value helpers.
package util;

public final class MediaUtil {
    private MediaUtil() {
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
