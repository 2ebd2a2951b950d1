// Stand-in for a measurement SDK internal (app.dispatch2.ScopedMetrics): a component of the
// measurement app component, used here only as a type.
package app.dispatch2;

public class ScopedMetrics {
}
