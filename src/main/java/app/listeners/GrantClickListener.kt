package app.listeners

import android.content.Context
import android.view.View
import com.synevo.videorecovery.Class.Deldata.Audio_list
import com.synevo.videorecovery.Fragment.Audio_Frag

/**
 * Asks for the storage permissions the restore needs, with the fragment's request code.
 */
class GrantClickListener(val fragment: Audio_Frag, val context: Context) : View.OnClickListener {

    override fun onClick(v: View) {
        // The user's answer reaches the fragment's onRequestPermissionsResult under
        // fragment.requestCode.
        fragment.requestPermissions(Audio_list.getPermissions(), fragment.requestCode)
    }
}
