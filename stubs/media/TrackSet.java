// Stand-in for media3's TrackGroup (renamed media.TrackSet): a group of size tracks of one content.
package media;

public class TrackSet {
    public final int size;

    public TrackSet(int size) {
        this.size = size;
    }
}
