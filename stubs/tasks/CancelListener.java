// Stand-in for the Tasks API's OnCanceledListener (renamed tasks.CancelListener): told when a task is
// cancelled.
package tasks;

public interface CancelListener {
    void onCanceled();
}
