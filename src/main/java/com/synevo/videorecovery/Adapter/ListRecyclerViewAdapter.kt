/*
 * Binds Video_Class items into item_image rows. A check mark and a tint show which items are
 * checked, and Glide fills the image either with the file itself or with a document icon chosen by
 * the path suffix. The select string chooses between those two modes, with "Video" and "trash"
 * loading the file. Each bind also sets the size text from bytesvalue and hands image taps to
 * ImageClick with this adapter, the position and the holder.
 */
package com.synevo.videorecovery.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.synevo.videorecovery.Class.Video_Class
import com.synevo.videorecovery.R
import com.synevo.videorecovery.ViewModel.MainViewModel
import app.listeners.ItemClickListener
import app.listeners.ImageClick

class ListRecyclerViewAdapter(
    val context: Context,
    val select: String,
    val mList: ArrayList<Video_Class>,
    val viewModel: MainViewModel,
    restore_btnx: LinearLayout,
    delete_btnx: LinearLayout,
    buy_btnx: LinearLayout,
    restore_layoutx: LinearLayout,
    val onItemClick: ItemClickListener) :
    RecyclerView.Adapter<ListRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView){
        val check_img: ImageView = itemView.findViewById(R.id.check_img)
        val image: ImageView = itemView.findViewById(R.id.image)
        val folder_counts: TextView = itemView.findViewById(R.id.folder_counts)
    }

    @SuppressLint("NotifyDataSetChanged")

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The check state is read on every bind, so both branches reset the icon and tint that a
        // recycled holder may still carry.
        val item = mList[position]
        if(item.check) {
            holder.check_img.visibility = View.VISIBLE
            holder.check_img.setImageResource(R.drawable.check_)

            // Alpha 65 of 255 lays a faint tint over a checked image, while the else branch uses
            // alpha 0, which leaves the image as drawn.
            holder.image.setColorFilter(Color.argb(65, 64, 66, 1))
        }
        else {
            holder.check_img.visibility = View.GONE

            holder.image.setColorFilter(Color.argb(0, 0, 0, 0))
        }

        val builder: RequestBuilder<Drawable> = if (select == "Video" || select == "trash")
            Glide.with(holder.image.context).load(item.path)
        else {
            // path must be non-null here or !! throws. Matching is by case-sensitive suffix
            // without the dot, so "a.PDF" falls through to the default doc icon. "a.docx" does not
            // end in "doc", so it reaches its own check.
            if (item.path!!.endsWith("doc"))
                Glide.with(holder.image.context).load(R.drawable.doc)
            else if (item.path!!.endsWith("docx"))
                Glide.with(holder.image.context).load(R.drawable.docx)
            else if (item.path!!.endsWith("pdf"))
                Glide.with(holder.image.context).load(R.drawable.pdf)
            else if (item.path!!.endsWith("xlsx"))
                Glide.with(holder.image.context).load(R.drawable.excel)
            else if (item.path!!.endsWith("txt"))
                Glide.with(holder.image.context).load(R.drawable.txt)
            else if (item.path!!.endsWith("ppt"))
                Glide.with(holder.image.context).load(R.drawable.ppt)
            else if (item.path!!.endsWith("rar"))
                Glide.with(holder.image.context).load(R.drawable.rar)
            else if (item.path!!.endsWith("zip"))
                Glide.with(holder.image.context).load(R.drawable.zip)
            else
                Glide.with(holder.image.context).load(R.drawable.doc)

        }
        // Loads a tenth-size thumbnail first and skips the disk cache. It shows black while
        // loading or on failure and keeps bitmaps out of hardware memory.
        builder.thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).error(R.color.black).disallowHardwareConfig().into(holder.image)
        holder.folder_counts.text= item.bytesvalue
        // position is the index at bind time, so it stays correct only while the list is rebound
        // after changes.
        holder.image.setOnClickListener(ImageClick(this, position, holder))
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size

    }

}
