package app.recovery.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.callbacks.CallbackAdapter

/**
 * Kind 1: the "MsgR" receiver of an Audio_Frag; each broadcast reloads the list the way a pull to
 * refresh does (CallbackAdapter kind 8).
 */
class ReceiverAdapter(val target: Any, val KIND: Int) : BroadcastReceiver() {

    /**
     * The intent's contents are ignored. Any broadcast to this receiver reloads the list.
     */
    override fun onReceive(context: Context, intent: Intent) {
        CallbackAdapter(target, 8).onRefresh()
    }
}
