/*
 * Reacts to a broadcast that carries both a title and a text extra by relaying the text as a local
 * refresh broadcast within the WhatsAppRecovery context. It then replaces all scheduled
 * WorkManager jobs with one immediate run of MyWorker and one periodic run.
 */
package app.recovery.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.synevo.videorecovery.Class.Deldata.MyWorker;
import com.synevo.videorecovery.Class.Deldata.WhatsAppRecovery;

import java.util.concurrent.TimeUnit;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class RefreshReceiver extends BroadcastReceiver {
    public final WhatsAppRecovery recovery;

    public RefreshReceiver(WhatsAppRecovery whatsAppRecovery) {
        this.recovery = whatsAppRecovery;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String stringExtra = intent.getStringExtra("title");
        String stringExtra2 = intent.getStringExtra("text");
        // If either extra is missing, handling ends with no broadcast and no change to scheduled
        // work.
        if (stringExtra == null || stringExtra2 == null) {
            return;
        }
        Intent refreshIntent = new Intent("MsgR");
        refreshIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        refreshIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        refreshIntent.putExtra("start", "refresh");
        refreshIntent.putExtra("txt", stringExtra2);
        WhatsAppRecovery whatsAppRecovery = this.recovery;
        LocalBroadcastManager.getInstance(whatsAppRecovery).sendBroadcast(refreshIntent);
        // Cancelling all of the app's work before enqueuing keeps repeated broadcasts from
        // stacking periodic MyWorker jobs; it also cancels any unrelated work.
        WorkManager.getInstance(whatsAppRecovery).cancelAllWork();
        WorkManager.getInstance().enqueue(new OneTimeWorkRequest.Builder(MyWorker.class).build());
        // MIN_PERIODIC_INTERVAL_MILLIS is fifteen minutes, the shortest period WorkManager
        // accepts.
        WorkManager.getInstance().enqueue(new PeriodicWorkRequest.Builder(MyWorker.class, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS).build());
    }
}
