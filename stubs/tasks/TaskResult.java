// Stand-in for the Tasks API's Task as the Firebase continuations see it (renamed tasks.TaskResult; the
// same Task as tasks.TaskHandle): a finished piece of work with its result or its failure.
package tasks;

public class TaskResult extends TaskHandle {
    public final Object result;
    public final Exception exception;

    public TaskResult(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static TaskResult forResult(Object result) {
        return new TaskResult(result, null);
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
