// Stand-in for the Tasks API's cancel-listener completion (renamed tasks.CancelListenerHolder): the
// listener to tell when a task is cancelled, guarded by a lock.
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;

public class CancelListenerHolder {
    public final Object lock = new Object();
    public Object listener;

    public CancelListenerHolder(OnCanceledListener listener) {
        this.listener = listener;
    }
}
