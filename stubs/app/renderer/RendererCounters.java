// Stand-in for media3's DecoderCounters (renamed app.renderer.RendererCounters).
package app.renderer;

public class RendererCounters {
}
