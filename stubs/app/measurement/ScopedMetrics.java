// Stand-in for a measurement SDK internal (app.measurement.ScopedMetrics): a component of the
// measurement app component, used here only as a type.
package app.measurement;

public class ScopedMetrics {
}
