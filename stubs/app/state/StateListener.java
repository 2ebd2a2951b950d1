// Stand-in for a library internal (renamed app.state.StateListener): told a new state.
package app.state;

public interface StateListener {
    void onStateChanged(Object state);
}
