// Stand-in for a measurement service internal (app.measurement.ServiceSettings): the service's
// settings, used here only as a type.
package app.measurement;

public class ServiceSettings {
}
