package app.dispatch2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.synevo.videorecovery.Class.Deldata.del_imageasyntask
import com.synevo.videorecovery.Fragment.Audio_Frag

/**
 * Kind 1: the "MsgR" receiver of an Audio_Frag; each broadcast reloads the list the way a pull to
 * refresh does (CallbackAdapter kind 8).
 */
class ReceiverAdapter(val target: Any, val KIND: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val frag = target as Audio_Frag
        del_imageasyntask.task1Finished = true
        del_imageasyntask(
            frag.requireActivity(),
            frag.img_datanot,
            frag.animationView,
            frag.selection,
            Audio_Frag.recyclerView,
            frag.swipeRefresh,
            Audio_Frag.w_array
        ).execute()
    }
}
