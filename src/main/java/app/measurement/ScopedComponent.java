/*
 * Base for components owned by a ScopedAppComponent. The logger, metrics and storage accessors
 * read each object from the owner and pass it through requireInitialized before returning it.
 * checkOnRunner passes the owner's task runner to requireActive, then calls the runner's own
 * checkOnRunner.
 */
package app.measurement;

import core.ComponentBase;

public abstract class ScopedComponent extends ComponentBase {

  @Override
  public final void checkOnRunner() {
    // The cast assumes owner is the ScopedAppComponent given to the constructor.
    ScopedTaskRunner taskRunner = ((ScopedAppComponent) owner).taskRunner;
    ScopedAppComponent.requireActive(taskRunner);
    taskRunner.checkOnRunner();
  }

  public final ScopedLogger logger() {
    ScopedLogger logger = ((ScopedAppComponent) owner).logger;
    ScopedAppComponent.requireInitialized(logger);
    return logger;
  }

  public final ScopedMetrics metrics() {
    ScopedMetrics metrics = ((ScopedAppComponent) owner).metrics;
    ScopedAppComponent.requireInitialized(metrics);
    return metrics;
  }

  public final ScopedStorage storage() {
    ScopedStorage storage = ((ScopedAppComponent) owner).storage;
    ScopedAppComponent.requireInitialized(storage);
    return storage;
  }

  public ScopedComponent(ScopedAppComponent context) {
    super(context);
  }
}
