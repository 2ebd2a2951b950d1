// Stand-in for the Tasks API's Task (renamed tasks.TaskHandle): a pending or finished piece of work,
// used here only as a type.
package tasks;

public abstract class TaskHandle {
}
