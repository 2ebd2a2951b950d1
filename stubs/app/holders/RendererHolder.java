// Stand-in for a media3 internal (renamed app.holders.RendererHolder): holds a renderer.
package app.holders;

public class RendererHolder {
    public final Object renderer;

    public RendererHolder(Object renderer) {
        this.renderer = renderer;
    }
}
