/*
 * Fills rows of a layout chosen by the caller with a MoreApp_class title, subtitle and image
 * resource. Each row gets two click handlers. The button gets a ClickAction built from the row
 * view and the position. The whole row gets one built from the position, the code 1 and the
 * adapter's ItemClickCallback. The first two positions give the button its own text color.
 */
package com.synevo.videorecovery.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synevo.videorecovery.Class.MoreApp_class
import com.synevo.videorecovery.R
import app.listeners.ItemClickCallback
import app.listeners.ClickAction

@Suppress("DEPRECATION")
class MoreAppsAdapter(
    private val list: ArrayList<MoreApp_class>,
    context: Context,
    private val layoutId: Int,
    private val listener: ItemClickCallback) :
    RecyclerView.Adapter<MoreAppsAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title_: TextView = itemView.findViewById(R.id.title_more)
        val sub_title_: TextView = itemView.findViewById(R.id.sub_title_more)
        val image_ = itemView.findViewById<ImageView>(R.id.image_more)
        val btn_ = itemView.findViewById<Button>(R.id.btn_more)

        fun onBind(item: MoreApp_class, listener: ItemClickCallback, position: Int){
            title_.text=item.title
            sub_title_.text=item.sub_title
            image_.setImageResource(item.image)

            // Position 0 uses dark and 1 uses dark1, while later positions set no color here.
            when(position){
                0 -> {
                    btn_.setTextColor(itemView.context.getColor(R.color.dark))
                }
                1 -> {
                    btn_.setTextColor(itemView.context.getColor(R.color.dark1))
                }

                else -> {}
            }
            btn_.setOnClickListener (ClickAction(itemView,position))
            itemView.setOnClickListener(ClickAction(position, 1, listener))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(list[position], listener, position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // layoutId must be a layout holding title_more, sub_title_more, image_more and btn_more,
        // which the holder looks up by id.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(view)
    }



    override fun getItemCount(): Int {
        return list.size

    }

}
