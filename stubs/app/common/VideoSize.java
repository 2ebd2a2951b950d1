// Stand-in for media3's VideoSize (renamed app.common.VideoSize).
package app.common;

public class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
