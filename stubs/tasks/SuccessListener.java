// Stand-in for the Tasks API's OnSuccessListener (renamed tasks.SuccessListener): told a task's
// result when it succeeds.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
