// Stand-in for a media3 internal (renamed app.callbacks.SourceCallback): told when a renderer's source
// changes.
package app.callbacks;

import app.renderer.RendererUpdate;

public interface SourceCallback {
    void onSourceUpdate(RendererUpdate update);
}
