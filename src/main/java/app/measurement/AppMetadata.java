package app.measurement;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.common.internal.Preconditions;

/**
 * App identity and settings, taken from the optional config passed in at construction.
 */
public final class AppMetadata {

  public final Context appContext;
  public final Long sessionId;
  public com.google.android.gms.internal.measurement.h0_2 config;
  public String appId;
  public long installTime;
  public String appName;
  public String packageName;
  public boolean dataCollectionEnabled = true;
  public Boolean defaultEventsEnabled;
  public String instanceId;

  public AppMetadata(Context context, com.google.android.gms.internal.measurement.h0_2 googleService, Long sessionId) {
    Preconditions.checkNotNull(context);
    // Only the application context is kept, so a shorter-lived context passed in is not held.
    Context applicationContext = context.getApplicationContext();
    Preconditions.checkNotNull(applicationContext);
    this.appContext = applicationContext;
    this.sessionId = sessionId;
    if (googleService != null) {
      this.config = googleService;
      this.appId = googleService.J;
      this.appName = googleService.I;
      this.packageName = googleService.H;
      this.dataCollectionEnabled = googleService.G;
      this.installTime = googleService.F;
      this.instanceId = googleService.L;
      BaseBundle bundle = googleService.K;
      // Stays null if there is no config or no bundle. It is true if the bundle lacks the key.
      if (bundle != null) {
        defaultEventsEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
      }
    }
  }
}
