// Stand-in for androidx's ResourcesCompat.FontCallback (renamed app.fonts.FontCallback): told when a
// font has loaded.
package app.fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceReady(Typeface typeface);
}
