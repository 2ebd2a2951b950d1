// Stand-in for a Tasks API internal (renamed tasks.TaskRelay): passes one task's outcome on to the
// source of another.
package tasks;

public class TaskRelay {
    public final TaskSource source;

    public TaskRelay(TaskSource source) {
        this.source = source;
    }
}
