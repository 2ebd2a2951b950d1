/*
 * Answers three config questions for a package: whether it is named in the allowlist flag, which
 * host URL to use, and whether a key is sampled. The last two read per-app values from the service
 * settings component. Sampling also needs a stored app record and returns false without one.
 */
package app.measurement;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.SamplingConfig;

public final class DynamicConfigHelper extends ServiceComponent {

  // The flag holds a comma-separated list of package names.
  public static boolean isInAllowlist(String packageName) {
    String performanceEventApps = (String) Flags.allowlistedApps.get(null);
    if (TextUtils.isEmpty(performanceEventApps)) {
      return false;
    }

    // Entries are trimmed and compared ignoring case, so "a.b, A.C" matches "a.c".
    String[] entries = performanceEventApps.split(",");
    for (String entry : entries) {
      if (packageName.equalsIgnoreCase(entry.trim())) {
        return true;
      }
    }

    return false;
  }

  public final String buildHostUrl(String appId) {
    String performancePlaneIds = getServiceSettings().getHostPrefix(appId);
    if (TextUtils.isEmpty(performancePlaneIds)) {
      return (String) Flags.baseUrl.get(null);
    } else {
      Uri uri = Uri.parse((String) Flags.baseUrl.get(null));
      Uri.Builder builder = uri.buildUpon();
      // The prefix is prepended to the base authority, so authority "x.y" with prefix "p" becomes
      // "p.x.y", while scheme and path are kept.
      builder.authority(performancePlaneIds + "." + uri.getAuthority());
      return builder.build().toString();
    }
  }

  // A key is sampled when its hash bucket falls below the configured percentage.
  public final boolean isSampled(String packageName, String sampleKey) {
    SamplingConfig config = getServiceSettings().getSamplingConfig(packageName);
    if (config == null) {
      return false;
    }

    AppRecord record = getServiceStorage().getAppRecord(packageName);
    if (record != null) {
      // A 100 percent rate or an enabled rule for the app key samples every key, even an empty
      // one.
      if ((config.hasSamplingRate() && config.getSamplingRate().getPercent() == 100) || rules().isEnabledFor(packageName, record.getAppKey())) {
        return true;
      }
      if (TextUtils.isEmpty(sampleKey)) {
        return false;
      }
      // hashCode % 100 lies in -99..99, and abs maps it to 0..99; a hash of -1234 gives 34, so it
      // is sampled only when the percent is above 34.
      return Math.abs(sampleKey.hashCode() % 100) < config.getSamplingRate().getPercent();
    }
    return false;
  }

  public DynamicConfigHelper(ServiceContext service) {
    super(service);
  }
}
