/*
 * Finds the backed-up videos whose originals are gone from the video folders, in the background.
 * It then builds the rows on the main thread. It shares two static fields with the rest of the
 * app. w_array is the caller's list, rewritten with the shown paths. task1Finished is false from
 * the start of a run until its results are on screen.
 */
package com.synevo.videorecovery.Class.Deldata

import android.app.Activity
import android.os.AsyncTask
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.CallbackAdapter
import app.recovery.ui.SelectionClickListener
import com.airbnb.lottie.LottieAnimationView
import java.io.File

/**
 * Lists the backed-up WhatsApp videos whose original is gone from the WhatsApp folders, newest
 * first. With none, statusText and the animation show instead.
 */
class del_imageasyntask(
    @JvmField val activity: Activity,
    @JvmField val statusText: TextView,
    @JvmField val animationView: LottieAnimationView,
    @JvmField val path: String,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    list: ArrayList<Model>) : AsyncTask<Void, Void, ArrayList<Path_withdate>>() {

    @JvmField
    var adapters: RecyclerExampleAdapter_Audio? = null

    init {
        // This replaces the companion list with the caller's own, so the clear and add calls in
        // onPostExecute change the caller's list.
        w_array = list
    }

    override fun onPreExecute() {
        super.onPreExecute()
        task1Finished = false
    }

    override fun doInBackground(vararg voids: Void?): ArrayList<Path_withdate> {
        val deleted = ArrayList<Path_withdate>()
        // If the backup folder is missing or unreadable, the result is an empty list and the empty
        // state shows.
        val files = MyWorker.backupDir(activity).listFiles() ?: return deleted
        for (file in files) {
            // Matching is by file name alone: a backup "a.mp4" is hidden if either video folder
            // still holds a file named "a.mp4".
            if (MyWorker.videoDirs().none { File(it, file.name).exists() }) {
                deleted.add(Path_withdate(file.absolutePath, file.lastModified()))
            }
        }
        // Newest first: dates 100, 300 and 200 become 300, 200 and 100.
        deleted.sortByDescending { it.date }
        return deleted
    }

    override fun onPostExecute(result: ArrayList<Path_withdate>) {
        super.onPostExecute(result)
        // The list is refilled in row order, so w_array[i] is the path of row i.
        w_array.clear()
        for (item in result) {
            w_array.add(Model(item.path))
        }
        // The path goes in as sourcePath and "delpath" as deletePath.
        adapters = RecyclerExampleAdapter_Audio(activity, result, SelectionClickListener(this), path, "delpath")
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapters
        // From now on a pull to refresh runs this task again.
        swipeRefresh.setOnRefreshListener(CallbackAdapter(this, 7))
        if (result.isEmpty()) {
            statusText.visibility = View.VISIBLE
            animationView.visibility = View.VISIBLE
        } else {
            statusText.visibility = View.GONE
            animationView.visibility = View.GONE
        }
        // This is set last, after the adapter and the views are in place.
        task1Finished = true
    }

    companion object {
        // The list the fragment passed in; it holds the paths shown.
        @JvmField
        var w_array = ArrayList<Model>()

        @JvmField
        var task1Finished = false
    }
}
