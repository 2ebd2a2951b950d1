// Stand-in for a measurement SDK internal (renamed measurement.ServiceTask): a call sent to the
// measurement service with the app's info.
package measurement;

import util.ServiceLocator;

public class ServiceTask implements Runnable {
    public final ServiceLocator.Connector connector;
    public final Object appInfo;
    public final int kind;

    public ServiceTask(ServiceLocator.Connector connector, Object appInfo, int kind) {
        this.connector = connector;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        connector.callsSent++;
    }
}
