/*
 * Shows a list of file paths in item_image rows and opens files in other apps. The bind step
 * decides how to draw each row from the select string. Videos and trash load the file with a play
 * icon, documents get an icon matched to the path suffix, and a null selection loads the path with
 * no icon change. Every bind records the path in Show_RestoreActivity.selected_p and sends row
 * taps to a ClickAction with the code 2 and this adapter. The static openFile wraps a file in a
 * FileProvider URI, grants access to each matching viewer and starts one.
 */
package com.synevo.videorecovery.Adapter

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.synevo.videorecovery.Activity.Show_RestoreActivity
import com.synevo.videorecovery.R
import com.synevo.videorecovery.ViewModel.ViewModelX
import app.listeners.ClickAction
import util.FileNames
import java.io.File

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER")
open class ShowRecyclerViewAdapter(
    contextx: Context,
    select: String,
    val mList: ArrayList<String>,
    showx: String,
    val viewModel: ViewModelX?,
    recyclerViewx: RecyclerView) :
    RecyclerView.Adapter<ShowRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView){
        val play_vids: ImageView = itemView.findViewById(R.id.play_vids)
        val image: ImageView = itemView.findViewById(R.id.image)
        val folder_counts: TextView = itemView.findViewById(R.id.folder_counts)
    }

    val show: String = showx
    val selectx: String? = select
    val context: Context = contextx
    val recyclerView: RecyclerView = recyclerViewx


    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = mList[position]
        // The size label is hidden on every bind in this adapter, even though the same layout
        // shows it elsewhere.
        holder.folder_counts.visibility=View.GONE
        // Any other non-null selection leaves the image untouched
        when(selectx)
        {
            "Video"  , "trash"      ->
            {
                // Glide loads a frame from the video path, and the play icon marks the row as
                // playable.
                holder.play_vids.visibility=View.VISIBLE
                Glide.with(holder.image.context).load(item).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).error(R.color.black).disallowHardwareConfig().into(holder.image)
            }

            "Doc"        ->
            {
                holder.play_vids.visibility=View.GONE
                // Suffix tests are case-sensitive and ignore the dot, so "report.PDF" gets the
                // default doc icon. "docx" is tested after "doc" but is never shadowed by it,
                // since "x.docx" does not end in "doc".
                if (item.endsWith("doc"))
                    Glide.with(holder.image.context).load(R.drawable.doc).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).error(R.color.black).disallowHardwareConfig().into(holder.image)
                else if (item.endsWith("docx"))
                    Glide.with(holder.image.context).load(R.drawable.docx).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).error(R.color.black).disallowHardwareConfig().into(holder.image)
                else if (item.endsWith("pdf"))
                    Glide.with(holder.image.context).load(R.drawable.pdf).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).error(R.color.black).disallowHardwareConfig().into(holder.image)
                else if (item.endsWith("xlsx"))
                    Glide.with(holder.image.context).load(R.drawable.excel).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).error(R.color.black).disallowHardwareConfig().into(holder.image)
                else if (item.endsWith("txt"))
                    Glide.with(holder.image.context).load(R.drawable.txt).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).error(R.color.black).disallowHardwareConfig().into(holder.image)
                else if (item.endsWith("ppt"))
                    Glide.with(holder.image.context).load(R.drawable.ppt).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).error(R.color.black).disallowHardwareConfig().into(holder.image)
                else if (item.endsWith("rar"))
                    Glide.with(holder.image.context).load(R.drawable.rar).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).error(R.color.black).disallowHardwareConfig().into(holder.image)
                else if (item.endsWith("zip"))
                    Glide.with(holder.image.context).load(R.drawable.zip).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).error(R.color.black).disallowHardwareConfig().into(holder.image)
                else
                    Glide.with(holder.image.context).load(R.drawable.doc).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).error(R.color.black).disallowHardwareConfig().into(holder.image)

            }
            // With no selection the path is loaded as an image, and play_vids keeps whatever
            // visibility the recycled holder had.
            null ->
                Glide.with(holder.image.context).load(item).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).error(R.color.black).disallowHardwareConfig().into(holder.image)
        }
        // This runs on each bind, so scrolling a row back into view hands its path to add again.
        Show_RestoreActivity.selected_p.add(item)
        // position is the index at bind time, so it stays correct only while the list is rebound
        // after any change.
        holder.itemView.setOnClickListener(ClickAction(position, 2, this))
    }

    @SuppressLint("StaticFieldLeak")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return ViewHolder(view)

    }

    /**
     * Returns the lowercased text after the index that FileNames.lastDotIndex gives for the file
     * name, or an empty string when that index is negative. For example, if it gives 4 for
     * "Clip.MP4", the result is "mp4".
     */
    fun getExtension(file: File): String {
        var ext = ""
        val s: String = file.name
        val i: Int = FileNames.lastDotIndex(s)
        if (i >= 0) {
            ext = s.substring(i + 1)
            ext = ext.lowercase()
        }
        return ext
    }

    override fun getItemCount(): Int {
        return mList.size

    }

    companion object {

            @JvmStatic
            fun openFile(context: Context, imageFile: File, s: String) {
                // The authority is the app package name plus ".provider", which must match a
                // FileProvider declared for this app. getUriForFile throws
                // IllegalArgumentException when the file lies outside that provider's configured
                // paths.
                val uri = FileProvider.getUriForFile(context, context.applicationContext.packageName+".provider", imageFile)

                // The MIME type comes from the caller in s and decides which apps can resolve the
                // intent.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, s)
                // These flags grant read and write access to whichever app finally handles the
                // intent.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Every activity that can handle the intent also gets an explicit grant, to the
                // package of that activity.
                val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    if (packageName != null) {
                        context.grantUriPermission(
                            packageName,
                            uri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                }

                // When no installed app accepts the intent, a short toast is shown instead of the
                // exception escaping.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context,
                        "There are no applications installed.",
                        Toast.LENGTH_SHORT).show()
                }
            }
    }
}
