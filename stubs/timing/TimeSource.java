// Stand-in for a library internal (renamed timing.TimeSource): the clock handed to an upload manager's
// start-up task (the task does not keep it).
package timing;

public interface TimeSource {
}
