/*
 * Restores a list of selected files in the background, either by copying them under
 * ScreenSlidePageFragment.restore_Path or, for videos on Android 11 and later, by writing them
 * into the shared Movies collection through MediaStore. The constructor stores the views to change
 * and a mode string. doInBackground walks selectPaths, counts each item whose copy returned
 * without throwing, and asks the media scanner to index its target. onPostExecute then runs on the
 * main thread: it switches the views to their finished state, shows the count in a toast, resets
 * it and opens a tinted rating dialog. restoredCount is the state passed between the two steps,
 * which AsyncTask runs one after the other.
 */
package com.synevo.videorecovery.Activity

import listeners.RatingChangeHandler
import listeners.ClickHandler

import util.ColorFilters

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.airbnb.lottie.LottieAnimationView
import com.synevo.videorecovery.Fragment.ScreenSlidePageFragment
import com.synevo.videorecovery.R
import com.synevo.videorecovery.ViewModel.MainViewModel

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * An AsyncTask with untyped parameters, progress and result. It keeps a weak and a strong
 * reference to the same context, and every method uses the strong one.
 */
class RestorePicturesandroid11(
    contextx: Context,
    select: String,
    scan_iconx: Button,
    galleryx: Button,
    restore_btnx: LinearLayout,
    back_layx: LinearLayout,
    loaderlayoutx: LinearLayout,
    progressViewsx: LottieAnimationView,
    loading_layoutx: LinearLayout,
    restore_layoutx: LinearLayout,
    toolbarx: Toolbar,
    s: MainViewModel?,
    delete_btnsx: LinearLayout,
    buy_btnx: LinearLayout,
    select_path_x: ArrayList<String>
) : AsyncTask<Any?, Any?, Any?>() {
    private val contextRef: WeakReference<Context>
    private val context: Context
    /**
     * Number of items restored in this run. Only doInBackground raises it, after a copy returns
     * without throwing; the toast reads it and then it is set back to 0.
     */
    private var restoredCount = 0
    /**
     * Target of the item being handled. It is assigned in doInBackground before each copy, so
     * reading it before the first item throws UninitializedPropertyAccessException.
     */
    private lateinit var destFile: File
    private val scanButton: Button
    private val galleryButton: Button
    private val restoreButtonLayout: LinearLayout
    private val backLayout: LinearLayout
    private val loaderLayout: LinearLayout
    private val loadingLayout: LinearLayout
    private val progressView: LottieAnimationView
    private val restoreLayout: LinearLayout
    private val toolbar: Toolbar
    private val viewModel: MainViewModel?
    private val deleteLayout: LinearLayout
    private val buyLayout: LinearLayout
    /**
     * Mode string. "Video" and "trash" select the MediaStore path on API 30+ and the video wording
     * in onPostExecute; any other value is handled as documents.
     */
    lateinit var selectz: String
    private val selectPaths: ArrayList<String>
    /**
     * These three stay null until onPostExecute fills them from the rating dialog's layout.
     */
    var review_edt: EditText? = null
    var save_btn: Button? = null
    var ratingBar: RatingBar? = null


    /**
     * Returns null once the referenced context has been collected; the other methods use the
     * strong context field instead.
     */
    fun getContext(): Context? {
        return contextRef.get()
    }

    init {
        contextRef = WeakReference<Context>(contextx)
        getContext() ?: contextx.applicationContext
        context = contextx
        scanButton = scan_iconx
        galleryButton = galleryx
        restoreButtonLayout = restore_btnx
        backLayout = back_layx
        loaderLayout = loaderlayoutx
        loadingLayout = loading_layoutx
        progressView = progressViewsx
        restoreLayout = restore_layoutx
        toolbar = toolbarx
        viewModel = s
        deleteLayout = delete_btnsx
        buyLayout = buy_btnx
        selectPaths = select_path_x
        selectz = select


    }

    /**
     * Mirrors source onto destination. A directory is recreated and each child is copied by
     * recursion, for example /a/x containing y.mp4 with destination /r/x gives /r/x/y.mp4. A plain
     * file overwrites any existing destination once its parent directories exist. A directory
     * whose listing returns null stops the copy at the !! with a NullPointerException.
     */
    @Throws(IOException::class)
    fun copyRecursively(source: File, destination: File) {
        if (source.isDirectory) {
            if (!destination.exists() && !destination.mkdirs()) {
                throw IOException("Cannot create dir " + destination.absolutePath)
            }
            for (child in source.list()!!) {
                copyRecursively(File(source, child), File(destination, child))
            }
        } else {
            val parentDir = destination.parentFile
            if (!parentDir!!.exists() && !parentDir.mkdirs()) {
                throw IOException("Cannot create dir " + parentDir.absolutePath)
            }
            // use closes both streams, also when a read or write throws.
            FileInputStream(source).use { copyIn ->
                FileOutputStream(destination).use { copyOut ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of file, so the loop stops there, and each pass
                    // writes only the length bytes actually read.
                    while ((copyIn.read(buffer).also { length = it }) > 0) {
                        copyOut.write(buffer, 0, length)
                    }
                }
            }
        }
    }


    /**
     * Adds the file at path to MediaStore's video table under Movies/RestoredVideosXen/, with the
     * given display name and an mp4 MIME type. A null path returns at once. If insert gives no
     * Uri, the method also returns without writing or throwing, and the caller still counts the
     * item.
     */
    fun saveVideoToMediaStore(path: String?, name: String) {
        val filePath = path ?: return


        val values = ContentValues()
        val contentUri: Uri
        val collection: String
        collection = Environment.DIRECTORY_MOVIES
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "$collection/RestoredVideosXen/")
        // IS_PENDING 1 keeps the new entry hidden from other apps while its bytes are written. The
        // update at the end sets it to 0 once the copy has finished.
        values.put(MediaStore.Video.Media.IS_PENDING, 1)
        contentUri =
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val uri = context.contentResolver.insert(contentUri, values)
        if (uri != null) {
            // A descriptor that cannot be opened or a copy that throws deletes the new entry, and
            // the error reaches the caller, which then does not count the item.
            try {
                (context.contentResolver.openFileDescriptor(uri, "w") ?: throw IOException("Cannot open $uri")).use {
                    FileOutputStream(it.fileDescriptor).use { out ->
                        FileInputStream(File(filePath)).use { inputStream ->
                            val buffer = ByteArray(8 * 1024)
                            var bytesRead: Int
                            while (inputStream.read(buffer).also {
                                    bytesRead = it
                                } > 0) {
                                out.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                context.contentResolver.delete(uri, null, null)
                throw e
            }
            // values is reused, so it is cleared first. The update then carries only IS_PENDING 0,
            // which publishes the finished item.
            values.clear()
            values.put(MediaStore.Video.Media.IS_PENDING, 0)
            context.contentResolver.update(uri, values, null, null)
        }
    }

    /**
     * Runs on a worker thread and always returns an empty string, which onPostExecute does not
     * use. Each path has its own try, so a failing item is logged and skipped while the rest
     * continue.
     */
    override fun doInBackground(vararg params: Any?): Any {
        try {
            if (selectPaths.size == 0) {
                return ""
            }

            for (index in 0 until selectPaths.size) {
                // The last '/'-separated segment is the file name, and the extension picks the
                // target name. For example, /sdcard/x/clip.webm gives clip.mp4, while report.pdf
                // stays report.pdf.
                val list1 = selectPaths[index].split("/")
                val sourceFile = File(selectPaths[index])
                val sourceFileName: String = when {
                    sourceFile.absolutePath.endsWith(".mp4") ->
                        list1[list1.size - 1].replace(".mp4", ".mp4")

                    sourceFile.absolutePath.endsWith(".webm") ->
                        list1[list1.size - 1].replace(".webm", ".mp4")

                    sourceFile.absolutePath.endsWith(".3gp") ->
                        list1[list1.size - 1].replace(".3gp", ".mp4")

                    // .doc is tested before .docx, but a name ending in .docx does not end in
                    // .doc, so the two branches never overlap.
                    sourceFile.absolutePath.endsWith(".doc") ->
                        list1[list1.size - 1].replace(".doc", ".doc")

                    sourceFile.absolutePath.endsWith(".docx") ->
                        list1[list1.size - 1].replace(".docx", ".docx")

                    sourceFile.absolutePath.endsWith(".pdf") ->
                        list1[list1.size - 1].replace(".pdf", ".pdf")

                    sourceFile.absolutePath.endsWith(".txt") ->
                        list1[list1.size - 1].replace(".txt", ".txt")

                    sourceFile.absolutePath.endsWith(".xlsx") ->
                        list1[list1.size - 1].replace(".xlsx", ".xlsx")

                    sourceFile.absolutePath.endsWith(".ppt") ->
                        list1[list1.size - 1].replace(".ppt", ".ppt")

                    sourceFile.absolutePath.endsWith(".zip") ->
                        list1[list1.size - 1].replace(".zip", ".zip")

                    sourceFile.absolutePath.endsWith(".rar") ->
                        list1[list1.size - 1].replace(".rar", ".rar")

                    else -> ""
                }

                // restore_Path is joined to the name by plain concatenation, so it must end with a
                // separator for the file to land inside that folder.
                destFile = File(ScreenSlidePageFragment.restore_Path + sourceFileName)

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        // On API 30+, videos and trash items go through MediaStore under the
                        // source file's own name, with its extension unchanged. Documents are
                        // still copied to destFile.
                        if (selectz == "Video" || selectz == "trash") {
                            saveVideoToMediaStore(sourceFile.absolutePath, sourceFile.name)
                        } else {
                            copyRecursively(sourceFile, destFile)
                        }


                    } else {

                        copyRecursively(sourceFile, destFile)
                    }

                    // Sent after each successful item so the media scanner indexes destFile.
                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    val contentUri: Uri = Uri.fromFile(destFile)
                    mediaScanIntent.data = contentUri
                    mediaScanIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    mediaScanIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.sendBroadcast(mediaScanIntent)
                    // Reached only when the copy did not throw. For example, 3 paths with one
                    // failing leave restoredCount at 2.
                    restoredCount++
                    val progress = restoredCount * 100 / selectPaths.size
                    // publishProgress is called with no values, and onProgressUpdate below only
                    // forwards to the base class.
                    publishProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Runs on the main thread after doInBackground, so it may change the views. It switches the
     * screen to its finished state, reports the count and opens the rating dialog.
     */
    override fun onPostExecute(o: Any?) {
        super.onPostExecute(o)
        viewModel?.folder_size()!!
        toolbar.visibility = View.GONE
        backLayout.visibility = View.VISIBLE
        loaderLayout.visibility = View.GONE
        progressView.visibility = View.GONE
        loadingLayout.visibility = View.VISIBLE
        // The toast text is the count, a localized phrase and restore_Path joined without
        // separators.
        if (selectz == "Video" || selectz == "trash") {
            scanButton.text = context.resources.getString(R.string.show_res_pictures)
            Toast.makeText(
                context,
                "" + restoredCount + context.resources.getString(R.string.video_restored_to) + ScreenSlidePageFragment.restore_Path,
                Toast.LENGTH_LONG
            ).show()
        } else {
            scanButton.text = context.resources.getString(R.string.show_restored_doc)
            Toast.makeText(
                context,
                "" + restoredCount + context.resources.getString(R.string.document_restored_to) + ScreenSlidePageFragment.restore_Path,
                Toast.LENGTH_LONG
            ).show()
        }
        // Reset after the toast has read it, so the field does not carry the old total.
        restoredCount = 0
        restoreLayout.visibility = View.GONE
        restoreButtonLayout.visibility = View.GONE
        deleteLayout.visibility = View.GONE
        buyLayout.visibility = View.GONE

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.rating_dialog)
        dialog.setTitle("Custom Dialog Example")
        dialog.setCanceledOnTouchOutside(true)
        // The window takes full width and content height, and with the transparent background set
        // next, only the layout's own shapes show.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This is a hard cast, so the layout must contain ratingBar as a RatingBar or this line
        // throws. The two lookups after it use nullable casts and may leave their fields null.
        ratingBar = dialog.findViewById<View>(R.id.ratingBar) as RatingBar
        review_edt = dialog.findViewById<View>(R.id.review_edt) as EditText?
        save_btn = dialog.findViewById<View>(R.id.save_btn) as Button?
        val primaryColor: Int = context.getColor(R.color.dark_maroon)
        val secondaryColor: Int = context.getColor(R.color.light_maroon)

        // The tint covers the whole progress drawable. When it is a LayerDrawable, the filters
        // below then color each layer on its own: layer 0, the empty-star background, gets the
        // lighter color, and the two progress layers get the darker one.
        val drawable = ratingBar!!.progressDrawable
        drawable.setTint(primaryColor)

        if (drawable is LayerDrawable) { // Check if it's an instance of LayerDrawable
            // Set colors for different layers of the LayerDrawable
            drawable.getDrawable(0).setColorFilter(ColorFilters.createColorFilter(secondaryColor))
            drawable.getDrawable(1).setColorFilter(ColorFilters.createColorFilter(primaryColor))
            drawable.getDrawable(2).setColorFilter(ColorFilters.createColorFilter(primaryColor))
        }

        // The handler receives this task and the dialog, so it can reach the review_edt, save_btn
        // and ratingBar fields set above.
        ratingBar!!.onRatingBarChangeListener =
            RatingChangeHandler(this, dialog)
        // The context passed in must be an AppCompatActivity, or this cast throws ClassCastException.
        val activity = context as AppCompatActivity
        // Showing a dialog for a finishing activity fails with a bad window token, so the dialog
        // is shown only while the activity is still active.
        if (!activity.isFinishing) {
            dialog.show()
        }
        viewModel?.deselect_list()
        // The scan button gets a new click handler for the finished state, and the gallery button
        // is hidden.
        scanButton.setOnClickListener(ClickHandler(this, 0))
        galleryButton.visibility = View.GONE

    }

    override fun onProgressUpdate(vararg progress: Any?) {
        super.onProgressUpdate(*progress)
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
