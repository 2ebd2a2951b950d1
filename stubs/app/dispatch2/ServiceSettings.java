// Stand-in for a measurement service internal (app.dispatch2.ServiceSettings): the service's
// settings, used here only as a type.
package app.dispatch2;

public class ServiceSettings {
}
