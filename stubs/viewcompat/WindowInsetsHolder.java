// Stand-in for a renamed androidx.core internal (viewcompat.WindowInsetsHolder): a view's window
// insets, kept as the platform object.
package viewcompat;

import android.view.WindowInsets;

public final class WindowInsetsHolder {
    public final WindowInsets insets;

    public WindowInsetsHolder(WindowInsets insets) {
        this.insets = insets;
    }
}
