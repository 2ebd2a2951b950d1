// Stand-in for a measurement SDK internal (renamed util.ServiceLocator): finds the connector to the
// measurement service of a host. There is no remote service here, so the local one is used.
package util;

import measurement.MeasurementHost;

public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static Connector connectorFor(MeasurementHost host) {
        return new Connector(host);
    }

    public static class Connector {
        public final MeasurementHost host;
        public int callsSent;

        public Connector(MeasurementHost host) {
            this.host = host;
        }

        public boolean usesRemoteService() {
            return false;
        }

        public MeasurementHost.Utils utils() {
            return host.utils;
        }

        public Object appInfo(boolean forUpload) {
            return host.context.getPackageName();
        }

        public void runOnService(Runnable task) {
            task.run();
        }
    }
}
