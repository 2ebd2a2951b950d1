// Stand-in for media3's Util (renamed app.util.Util): the platform's API level.
package app.util;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }
}
