// Stand-in for a renamed androidx.core internal (accessibilitysupport.VirtualNodeProvider): gives
// accessibility services the nodes of a view's virtual children and performs actions on them.
package accessibilitysupport;

import android.os.Bundle;

public abstract class VirtualNodeProvider {
    public abstract NodeInfoCompat createNodeInfo(int virtualViewId);

    public abstract NodeInfoCompat findFocus(int focus);

    public abstract boolean performAction(int virtualViewId, int action, Bundle arguments);
}
