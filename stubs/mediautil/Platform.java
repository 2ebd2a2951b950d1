// Stand-in for a renamed media3 internal (mediautil.Platform): the device's SDK level.
package mediautil;

import android.os.Build;

public final class Platform {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
