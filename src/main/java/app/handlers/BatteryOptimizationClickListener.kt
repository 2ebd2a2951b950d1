package app.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.synevo.videorecovery.Fragment.Audio_Frag

/**
 * Asks the system to exempt the app from battery optimisation, so the backup keeps running.
 */
class BatteryOptimizationClickListener(val fragment: Audio_Frag, val context: Context) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        // The system screen needs the app named as a package: URI, and this asks about the app's
        // own package only.
        intent.data = Uri.parse("package:" + context.packageName)
        fragment.startActivity(intent)
    }
}
