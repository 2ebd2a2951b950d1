// Stand-in for a media3 internal (the spherical/GL surface view; renamed app.surface.VideoSurfaceOwner):
// the current surface and texture, and the listeners given a new surface.
package app.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSurfaceOwner {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final Object listeners = new CopyOnWriteArrayList<Object>();
}
