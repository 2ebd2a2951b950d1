// Stand-in for a Tasks API internal (renamed tasks.TaskRelay): passes one task's outcome on to the
// completion source of another.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskRelay {
    public final TaskCompletionSource<Object> source;

    public TaskRelay(TaskCompletionSource<Object> source) {
        this.source = source;
    }
}
