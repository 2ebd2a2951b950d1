package com.synevo.videorecovery.Class.Deldata

import android.app.Notification
import android.content.Intent
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.recovery.ui.RefreshReceiver

/**
 * Listens to the posted notifications; the title and text of WhatsApp's (and WhatsApp Business's)
 * go to its RefreshReceiver, which refreshes the list and runs MyWorker again.
 */
class WhatsAppRecovery : NotificationListenerService() {
    val refreshReceiver = RefreshReceiver(this)

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        if (sbn.packageName == "com.whatsapp" || sbn.packageName == "com.whatsapp.w4b") {
            val extras = sbn.notification.extras
            val intent = Intent("Msg")
            intent.putExtra("title", extras.getCharSequence(Notification.EXTRA_TITLE)?.toString())
            intent.putExtra("text", extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
            refreshReceiver.onReceive(this, intent)
        }
    }
}
