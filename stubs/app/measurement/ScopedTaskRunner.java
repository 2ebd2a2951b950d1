// Stand-in for a measurement SDK internal (app.measurement.ScopedTaskRunner): the worker that runs
// the measurement components' work, and the check that a call is on it.
package app.measurement;

public class ScopedTaskRunner {
    public boolean active;
    public Thread workerThread;

    public void checkOnRunner() {
        if (workerThread != null && Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
