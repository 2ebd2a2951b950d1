/*
 * Shows a list of strings, one per row, in the _lang layout, each in its folder_counts text view.
 * Row taps go to a LanguageClickListener built with this adapter, the code 1 and the holder.
 * onItemClick is a nullable callback field that starts as null.
 */
package com.synevo.videorecovery.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synevo.videorecovery.R
import app.listeners.ItemClickCallback
import app.listeners.LanguageClickListener

@Suppress("DEPRECATION")
class LangRecyclerViewAdapter(
    private val mList: ArrayList<String>) :
    RecyclerView.Adapter<LangRecyclerViewAdapter.ViewHolder>() {

    /**
     * Inner, so the click listener can be handed the enclosing adapter. The listener is attached
     * once when the holder is created, not on each bind.
     */
    inner class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView){
        val folder_counts: TextView = itemView.findViewById(R.id.folder_counts)

        init {
            itemView.setOnClickListener(LanguageClickListener(this@LangRecyclerViewAdapter,1, this))
        }
    }

    var onItemClick: ItemClickCallback?=null

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = mList[position]
        holder.folder_counts.text=item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout._lang, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size

    }

}
