// Stand-in for a media3 internal (renamed app.renderer.RendererUpdate): a change of a renderer's source.
package app.renderer;

public class RendererUpdate {
    public final int rendererIndex;

    public RendererUpdate(int rendererIndex) {
        this.rendererIndex = rendererIndex;
    }
}
