// Stand-in for a media3 internal (renamed app.callbacks.SourceEvent): an event of a media source.
package app.callbacks;

public class SourceEvent {
    public final int type;

    public SourceEvent(int type) {
        this.type = type;
    }
}
