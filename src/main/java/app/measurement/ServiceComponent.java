/*
 * Gives the components of a service access to that service's settings, database and storage. Each
 * getter reads the field again on every call and passes it through ServiceContext.checkInitialized
 * before returning it.
 */
package app.measurement;

import core.ComponentBase;

public abstract class ServiceComponent extends ComponentBase {

  public final ServiceContext service;

  public final ServiceSettings getAppConfig() {
    ServiceSettings appConfig = service.settings;
    ServiceContext.checkInitialized(appConfig);
    return appConfig;
  }

  public final ServiceDatabase getServiceStorage() {
    ServiceDatabase serviceStorage = service.database;
    ServiceContext.checkInitialized(serviceStorage);
    return serviceStorage;
  }

  public final ServiceStorage getServiceSettings() {
    ServiceStorage storage = service.storage;
    ServiceContext.checkInitialized(storage);
    return storage;
  }

  /**
   * The service's appComponent goes to ComponentBase.
   */
  public ServiceComponent(ServiceContext service) {
    super(service.appComponent);
    this.service = service;
  }
}
