// Stand-in for a renamed androidx.core internal (viewcompat.InsetsListener): applies window insets
// to a view and returns what is left.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsHolder onApplyWindowInsets(View root, WindowInsetsHolder insets);
}
