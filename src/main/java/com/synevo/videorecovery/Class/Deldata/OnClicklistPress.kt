package com.synevo.videorecovery.Class.Deldata

import android.content.Context
import android.view.View

/**
 * Row callbacks of RecyclerExampleAdapter_Audio; a long press passes the adapter's items, the
 * pressed row, its path and position, and the adapter's deletePath and sourcePath.
 */
interface OnClicklistPress {
    fun onItemClick(view: View, path: String, position: Int)

    /**
     * item is the pressed row, and position is its index in items.
     */
    fun onItemLongClick(context: Context, view: View, items: ArrayList<*>, item: Path_withdate, path: String,
                        position: Int, deletePath: String, sourcePath: String)
}
