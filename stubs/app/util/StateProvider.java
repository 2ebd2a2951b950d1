// Stand-in for a library internal (renamed app.util.StateProvider): reports its current state.
package app.util;

public interface StateProvider {
    Object getState();
}
