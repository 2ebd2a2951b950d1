// Stand-in for a Play services internal (renamed core.ConnectionManager): the manager an event source
// belongs to (a type only).
package core;

public class ConnectionManager {
}
