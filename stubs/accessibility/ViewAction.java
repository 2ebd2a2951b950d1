// Stand-in for a renamed library internal (accessibility.ViewAction): an accessibility action
// performed on a view.
package accessibility;

import android.view.View;

public interface ViewAction {
    boolean perform(View view);
}
