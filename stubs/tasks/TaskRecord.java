// Stand-in for a Firebase internal (renamed tasks.TaskRecord): keeps the last finished task it is
// given.
package tasks;

public class TaskRecord {
    public TaskResult last;

    public boolean set(TaskResult task) {
        last = task;
        return task.isSuccessful();
    }
}
