// Stand-in for the Tasks API's SuccessContinuation (renamed tasks.SuccessStep): turns a successful
// result into the next task.
package tasks;

public interface SuccessStep {
    TaskResult then(Object result);
}
