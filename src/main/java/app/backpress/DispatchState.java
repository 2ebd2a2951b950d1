/*
 * Holds an executor, an enabled-callbacks flag, a callback list and a lock object.
 * DrawReadyExecutor reads the flag while holding the lock.
 */
package app.backpress;

import app.actions.StateAction;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class DispatchState {
    public Executor executor;
    public boolean hasEnabledCallbacks;
    public final Object lock = new Object();
    public final ArrayList callbacks = new ArrayList<>();

    public DispatchState(DrawReadyExecutor drawExecutor, StateAction action) {}
}
