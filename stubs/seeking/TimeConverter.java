// Stand-in for a media3 internal (renamed seeking.TimeConverter): turns a time into a sample index.
package seeking;

public interface TimeConverter {
    long timeToSample(long timeUs);
}
