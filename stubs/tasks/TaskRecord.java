// Stand-in for a Firebase internal (renamed tasks.TaskRecord): keeps the last finished task it is
// given.
package tasks;

import com.google.android.gms.tasks.Task;

public class TaskRecord {
    public Task<?> last;

    public boolean set(Task<?> task) {
        last = task;
        return task.isSuccessful();
    }
}
