package app.listeners

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.synevo.videorecovery.Fragment.Audio_Frag

/**
 * Opens the system screen where the app's notification-listener access is granted.
 */
class EnableClickListener(val fragment: Audio_Frag, val context: Context) : View.OnClickListener {

    override fun onClick(v: View) {
        // This only opens the settings screen; the user grants the access there.
        fragment.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }
}
