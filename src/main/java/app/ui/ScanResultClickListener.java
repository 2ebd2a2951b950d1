/*
 * Click listener for the scan result screen whose behaviour depends on the action code it is
 * given. Actions 0 and 1 open List_Activity with the item count and selection as extras. Then, if
 * an interstitial ad is loaded, it is shown with OnPostExecuteAdCallback attached; if not, the
 * current activity finishes. Any other code opens MainActivity and finishes the current activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.synevo.videorecovery.Activity.List_Activity;
import com.synevo.videorecovery.Class.OnPostExecuteAdCallback;
import com.synevo.videorecovery.Class.Scanners;
import com.synevo.videorecovery.MainActivity;

public final class ScanResultClickListener implements View.OnClickListener {
    public final Scanners scanners;
    /**
     * The action code picks the branch in onClick; 0 and 1 do the same, and every other value
     * returns to the main screen.
     */
    public ScanResultClickListener(Scanners scanners, int action) {
        this.action = action;
        this.scanners = scanners;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // CLEAR_TOP removes activities above an existing List_Activity, and NEW_TASK
                // allows the start from a context that may not be an Activity.
                Intent intent = new Intent(scanners.appContext, List_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // List_Activity reads these as "size" (the number of items found) and "select".
                intent.putExtra("size", scanners.itemCount);
                intent.putExtra("select", scanners.getSelect());
                scanners.appContext.startActivity(intent);
                InterstitialAd interstitialAd = scanners.interstitialAd;
                // appContext must really be an Activity, or this cast throws a ClassCastException.
                Activity activity = (Activity) scanners.appContext;
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                    // Reads the field again and checks it for null before attaching the callback.
                    // The callback is set only after show is called.
                    InterstitialAd interstitialAd1 = scanners.interstitialAd;
                    if (interstitialAd1 != null) {
                        interstitialAd1.setFullScreenContentCallback(new OnPostExecuteAdCallback(scanners));
                    }
                } else {
                    // Without an ad, the scan screen closes at once; with an ad, this branch
                    // leaves it open.
                    activity.finish();
                }
                return;
            case 1:
                Intent intent1 = new Intent(scanners.appContext, List_Activity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.putExtra("size", scanners.itemCount);
                intent1.putExtra("select", scanners.getSelect());
                // Differs from action 0 only by this log line.
                Log.d("FTH", scanners.getSelect() + " mm " + scanners.itemCount);
                scanners.appContext.startActivity(intent1);
                InterstitialAd interstitialAd2 = scanners.interstitialAd;
                Activity activity2 = (Activity) scanners.appContext;
                if (interstitialAd2 != null) {
                    interstitialAd2.show(activity2);
                    InterstitialAd interstitialAd3 = scanners.interstitialAd;
                    if (interstitialAd3 != null) {
                        interstitialAd3.setFullScreenContentCallback(new OnPostExecuteAdCallback(scanners));
                    }
                } else {
                    activity2.finish();
                }
                return;
            default:
                // Any code other than 0 or 1 lands here and goes back to MainActivity.
                Intent intent2 = new Intent(scanners.appContext, MainActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                scanners.appContext.startActivity(intent2);
                ((Activity) scanners.appContext).finish();
                return;
        }
    }
}
