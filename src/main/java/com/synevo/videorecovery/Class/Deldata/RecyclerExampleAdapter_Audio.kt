package com.synevo.videorecovery.Class.Deldata

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recovery.ui.RowLongClickListener
import com.bumptech.glide.Glide
import com.synevo.videorecovery.R
import java.io.File

/**
 * Rows of backed-up videos: thumbnail, name and date, and the selection mark. A long press goes through
 * RowLongClickListener to listener; sourcePath is the tab's type and deletePath the delete mode.
 */
class RecyclerExampleAdapter_Audio(
    @JvmField val context: Context,
    @JvmField val items: ArrayList<Path_withdate>,
    @JvmField val listener: OnClicklistPress?,
    @JvmField val sourcePath: String,
    @JvmField val deletePath: String) :
    RecyclerView.Adapter<RecyclerExampleAdapter_Audio.MyViewHolders>() {

    class MyViewHolders(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image_del: ImageView = itemView.findViewById(R.id.image_del)
        val text_del: TextView = itemView.findViewById(R.id.text_del)
        val check_selvid: View = itemView.findViewById(R.id.check_selvid)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolders {
        // Nothing is attached to the parent here, because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_deleted_video, parent, false)
        return MyViewHolders(view)
    }

    override fun onBindViewHolder(holder: MyViewHolders, position: Int) {
        val item = items[position]
        // A recycled holder keeps the mark of its last row, so both states are set.
        holder.check_selvid.visibility = if (item.isCheck) View.VISIBLE else View.GONE
        // Glide loads the thumbnail from the file path, replacing whatever image the holder showed
        // before.
        Glide.with(holder.image_del.context).load(item.path).into(holder.image_del)
        // The date uses a 12-hour clock with AM/PM, on a second line under the file name.
        holder.text_del.text = File(item.path).name + "\n" + DateFormat.format("dd MMM yyyy, hh:mm a", item.date)
        // The listener captures the position at bind time, so it is only correct until the list
        // changes without a rebind.
        holder.itemView.setOnLongClickListener(RowLongClickListener(this, item, holder, position))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
