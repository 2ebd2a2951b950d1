// Stand-in for a measurement SDK internal (renamed measurement.UploadAlarm): the alarm that schedules
// the next upload on its host.
package measurement;

public class UploadAlarm {
    public final Object host;

    public UploadAlarm(MeasurementHost host) {
        this.host = host;
    }
}
