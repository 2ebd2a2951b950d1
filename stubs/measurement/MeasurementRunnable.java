// Stand-in for a measurement SDK internal (renamed measurement.MeasurementRunnable): a background job
// of the given kind on its target; kind 4 clears the service client's pending task.
package measurement;

public class MeasurementRunnable implements Runnable {
    public final int kind;
    public Object target;

    public MeasurementRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4 && target instanceof MeasurementHost.ServiceClient) {
            ((MeasurementHost.ServiceClient) target).pendingTask = null;
        }
    }
}
