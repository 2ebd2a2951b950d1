// Stand-in for media3's MediaMetadata (renamed media.Metadata): the title of what is playing.
package media;

public class Metadata {
    public final String title;

    public Metadata(String title) {
        this.title = title;
    }
}
