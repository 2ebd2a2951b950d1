// Stand-in for a Play services internal (renamed events.EventSource): a source of connection events
// (a type only).
package events;

public class EventSource {
}
