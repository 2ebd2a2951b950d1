// Stand-in for the Tasks API's TaskCompletionSource (renamed tasks.TaskSource): completes a task
// once; later calls change nothing.
package tasks;

public class TaskSource {
    public boolean complete;

    /** Completes with no result; returns false when already complete. */
    public boolean complete() {
        if (complete) {
            return false;
        }
        complete = true;
        return true;
    }
}
