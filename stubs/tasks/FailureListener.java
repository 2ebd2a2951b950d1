// Stand-in for the Tasks API's OnFailureListener (renamed tasks.FailureListener): told the error
// when a task fails.
package tasks;

public interface FailureListener {
    void onFailure(Exception error);
}
