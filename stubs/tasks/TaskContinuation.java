// Stand-in for the Tasks API's Continuation (renamed tasks.TaskContinuation): work run with a
// finished task. The glue implements it in more than one form; each form defaults to null so an
// implementer overrides only its own.
package tasks;

public interface TaskContinuation {
    /** Builds the next result from the finished task. */
    default Object buildList(TaskHandle task) {
        return null;
    }

    /** The same step as CallbackAdapter names it (a TaskResult is a TaskHandle). */
    default Object runTask(TaskResult task) {
        return buildList(task);
    }
}
