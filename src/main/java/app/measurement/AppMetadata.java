/*
 * Holds per-app settings built once in the constructor: the application context and session id are
 * always kept, and the rest is copied from an InitializationParams when one is given. With no
 * params, the fields keep Java defaults, except dataCollectionEnabled, which starts true.
 */
package app.measurement;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.InitializationParams;

public final class AppMetadata {

  public final Context appContext;
  public final Long sessionId;
  public InitializationParams config;
  public String appId;
  public long installTime;
  public String appName;
  public String packageName;
  public boolean dataCollectionEnabled = true;
  /**
   * Stays null unless the params carry an extras bundle; in that bundle a missing key reads as
   * true.
   */
  public Boolean defaultEventsEnabled;
  public String instanceId;

  public AppMetadata(Context context, InitializationParams googleService, Long sessionId) {
    Preconditions.checkNotNull(context);
    // The application-level context is stored rather than the caller's own context, and both are
    // null-checked.
    Context applicationContext = context.getApplicationContext();
    Preconditions.checkNotNull(applicationContext);
    this.appContext = applicationContext;
    this.sessionId = sessionId;
    if (googleService != null) {
      this.config = googleService;
      this.appId = googleService.appId;
      this.appName = googleService.appName;
      this.packageName = googleService.packageName;
      this.dataCollectionEnabled = googleService.dataCollectionEnabled;
      this.installTime = googleService.installTime;
      this.instanceId = googleService.instanceId;
      BaseBundle bundle = googleService.extras;
      if (bundle != null) {
        defaultEventsEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
      }
    }
  }
}
