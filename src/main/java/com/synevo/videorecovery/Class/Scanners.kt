/*
 * Scans external storage on a background thread for video, trash or document files, groups each
 * hit under its folder in shared static maps, and updates the scan screen's views as results
 * arrive. doInBackground picks the path: on Android R and later with select "trash" it walks the
 * Android/.Trash folder recursively through scanTrashFolder; otherwise, or when that folder is
 * absent, it walks all of storage with scanStorage's explicit stack. Each accepted file raises
 * itemCount and totalSize, and each filled map goes through publishProgress so onProgressUpdate
 * can refresh the count text. onPreExecute shows the progress layout and may load an interstitial
 * ad, and onPostExecute switches the views to a result or empty state and wires the button
 * listeners.
 */
package com.synevo.videorecovery.Class

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.ScanResultClickListener
import app.ui.ScannerStatusUpdater
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.synevo.videorecovery.IOnBackPressed
import com.synevo.videorecovery.MainActivity
import com.synevo.videorecovery.R
import java.io.File
import java.lang.ref.WeakReference
import java.util.Stack

/**
 * Progress values are folder-key to file-list maps. The result type is Void, so callers read
 * outcomes from itemCount, totalSize and the companion maps.
 */
class Scanners : AsyncTask<Void, HashMap<String?, ArrayList<Video_Class>>, Void>, IOnBackPressed {

    companion object {
        /**
         * The three maps live in the companion, so every instance shares them and they keep
         * entries between scans unless cleared. Keys are directory paths from scanStorage and
         * scanTrashFolder, or bucket names from fn_videopath. "Video" scans fill folderImage,
         * "trash" scans fill folderVideo, and "Doc" scans fill folderDoc.
         */
        var folderImage: HashMap<String?, ArrayList<Video_Class>> = HashMap()
        var folderVideo: HashMap<String?, ArrayList<Video_Class>> = HashMap()
        var folderDoc: HashMap<String?, ArrayList<Video_Class>> = HashMap()

        /**
         * Only "trash" and "trashx" are accepted; any other idStr throws IllegalStateException.
         * Both modes reject anything under Movies/RestoredVideosNova. "trash" accepts any .mp4 on
         * a /.FileManagerRecycler/ path, and elsewhere only an .mp4 whose name starts with
         * ".trash". "trashx" accepts any .mp4. For example, DCIM/.trash-1-a.mp4 passes both modes,
         * while DCIM/a.mp4 passes only "trashx". The suffix checks are case-sensitive, so ".MP4"
         * is rejected.
         */
        fun isValidVideo(file: File, idStr: String): Boolean {
            Log.e("logevent", "invalid")
            val path = file.absolutePath
            return when (idStr) {
                "trash" -> {
                    Log.e("logevent", "invalidtrash")
                    if (!file.absolutePath.contains(
                            Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_MOVIES + "/RestoredVideosNova/")
                    ) {
                        if (path.contains("/.FileManagerRecycler/")) {
                            Log.d("WQQYY", "xx $path")
                            path.endsWith(".mp4")
                        } else {
                            val fileName = File(path).name
                            fileName.startsWith(".trash") && path.endsWith(".mp4")
                        }
                    } else {
                        false
                    }
                }

                "trashx" -> {
                    Log.e("logevent", "invalidtrash")
                    if (!file.absolutePath.contains(
                            Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_MOVIES + "/RestoredVideosNova/")
                    ) {
                        if (path.contains("/.FileManagerRecycler/")) {
                            Log.d("WQQYY", "xx $path")
                            path.endsWith(".mp4")
                        } else {
                            path.endsWith(".mp4")
                        }
                    } else {
                        false
                    }
                }

                else -> {
                    throw IllegalStateException("Unexpected value: $idStr")

                }
            }

        }

        /**
         * Uses binary steps of 1024 and picks the largest unit the size reaches. MB and KB values
         * above 100 drop their decimals: 157286400 bytes gives "150 MB" and 1572864 gives "1.5
         * MB", while 512 gives "512 B". String.format uses the default locale, so the decimal
         * separator can be a comma.
         */
        fun convertStorage(size: Long): String {
            val KB = 1024L
            val MB = KB * 1024
            val GB = MB * 1024

            return when {
                size >= GB -> String.format("%.1f GB", size.toFloat() / GB)
                size >= MB -> {
                    val mbSize = size.toFloat() / MB
                    String.format(if (mbSize > 100) "%.0f MB" else "%.1f MB", mbSize)
                }

                size >= KB -> {
                    val kbSize = size.toFloat() / KB
                    String.format(if (kbSize > 100) "%.0f KB" else "%.1f KB", kbSize)
                }

                else -> String.format("%d B", size)
            }
        }

        /**
         * Returns only the number in the unit that convertStoragefor would pick, without the unit,
         * so 2048 bytes and 2097152 bytes both give 2.0. Callers compare it with 0f, which for a
         * non-negative size is true only when the size is zero.
         */
        fun convertStoragefloat(size: Long): Float {
            val KB = 1024L
            val MB = KB * 1024
            val GB = MB * 1024

            return when {
                size >= GB -> size.toFloat() / GB
                size >= MB -> size.toFloat() / MB
                size >= KB -> size.toFloat() / KB
                else -> size.toFloat()
            }
        }

        /**
         * Same unit choice as convertStorage, but with two decimals and a cutoff of 1000. For
         * example, 1536 bytes gives "1.50 KB", and 1010 MiB gives "1010 MB".
         */
        fun convertStoragefor(size: Long): String {
            val KB = 1024L
            val MB = KB * 1024
            val GB = MB * 1024

            return when {
                size >= GB -> String.format("%.2f GB", size.toFloat() / GB)
                size >= MB -> {
                    val mbSize = size.toFloat() / MB
                    String.format(if (mbSize > 1000) "%.0f MB" else "%.2f MB", mbSize)
                }

                size >= KB -> {
                    val kbSize = size.toFloat() / KB
                    String.format(if (kbSize > 1000) "%.0f KB" else "%.2f KB", kbSize)
                }

                else -> String.format("%d B", size)
            }
        }
    }

    /**
     * Chooses the scan branch: "Video", "Doc" or "trash". Other values match no file in
     * scanStorage.
     */
    lateinit var select: String
    @JvmField var interstitialAd: InterstitialAd? = null

    @JvmField val tag = "Scanner"
    /**
     * Held weakly, so the context getter can return null once the caller's context is gone.
     */
    private val contextRef: WeakReference<Context>
    /**
     * During construction the weak reference is still live, so this keeps a strong reference to
     * the very context passed in. The application context is only the fallback.
     */
    @JvmField val appContext: Context
    var h_lay: LinearLayout
    /**
     * Zero means no limit. Otherwise scanStorage stops queuing directories once itemCount reaches
     * this value.
     */
    private val limit: Int
    /**
     * itemCount and totalSize are shared by every scan method and read by the UI callbacks.
     * scanTrashFolder treats itemCount == 0 as "fresh scan" and resets its state.
     */
    @JvmField var itemCount = 0
    @JvmField var totalSize: Long = 0
    /**
     * Out-flag of fn_videopath's folder search for the current cursor row.
     */
    var matchFound: Boolean = false
    var number_text: TextView
    var show_button: LinearLayout
    lateinit var whatsapp_scan: LinearLayout
    var video_scan_img: ImageView
    var imageView: ImageView
    private val hintText: TextView
    private val scanAnimation: LottieAnimationView
    private val showLabel: TextView
    var back_btn: LinearLayout
    var view_restore_txt: TextView
    val context: Context?
        get() = contextRef.get()

    /**
     * Each optional view that is missing gets a new detached view, so later visibility, text and
     * listener calls have a target but show nothing on screen.
     */
    constructor(
        context: Context,
        select: String,
        whatsapp_scan: LinearLayout? = null,
        imageView: ImageView? = null,
        numberText: TextView? = null,
        showButton: LinearLayout? = null,
        videoScanImg: ImageView? = null,
        showLabel: TextView? = null,
        scanAnimation: LottieAnimationView? = null,
        hintText: TextView? = null,
        backBtn: LinearLayout? = null,
        viewRestoreTxt: TextView? = null,
        limit: Int,
        hLay: LinearLayout? = null
    ) {
        this.contextRef = WeakReference(context)
        this.appContext = this.context ?: context.applicationContext
        // numberText is required: passing null throws NullPointerException here.
        this.number_text = numberText!!
        this.show_button = showButton ?: LinearLayout(appContext)
        this.video_scan_img = videoScanImg ?: ImageView(appContext)
        this.showLabel = showLabel ?: TextView(appContext)
        this.scanAnimation = scanAnimation ?: LottieAnimationView(appContext)
        this.back_btn = backBtn ?: LinearLayout(appContext)
        this.view_restore_txt = viewRestoreTxt ?: TextView(appContext)
        this.hintText = hintText ?: TextView(appContext)
        this.h_lay = hLay ?: LinearLayout(appContext)
        this.whatsapp_scan = whatsapp_scan ?: LinearLayout(appContext)
        this.imageView = imageView ?: ImageView(appContext)
        this.select = select
        this.limit = limit
    }

    /**
     * Depth-first walk with an explicit stack instead of recursion. The root's entries are pushed
     * first. For each popped directory, matching files go into per-directory lists, and
     * subdirectories are pushed for later. After a directory is finished, each non-empty list is
     * stored under that directory's path and the whole shared map is published.
     */
    fun scanStorage(idStr: String) {

        val stack = Stack<String>()
        val rootPath = Environment.getExternalStorageDirectory().absolutePath
        val rootDir = File(rootPath)
        // If the storage root is missing or not a directory, nothing is scanned and the counters
        // stay as they were.
        if (rootDir.exists() && rootDir.isDirectory) {

            val files = rootDir.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in files) {

                    stack.push(file.absolutePath)
                }
            }

            // Iteratively scan files
            while (stack.isNotEmpty()) {
                val dirPath = stack.pop()

                val directory = File(dirPath)
                // The root's plain files were pushed along with its folders, so they are dropped
                // here.
                if (directory.isFile) continue

                val files = directory.listFiles()
                if (files != null && files.isNotEmpty()) {

                    val imagesList = ArrayList<Video_Class>()
                    val videoList = ArrayList<Video_Class>()
                    val documentList = ArrayList<Video_Class>()

                    for (file in files) {
                        if (file.isDirectory) {
                            stack.push(file.absolutePath)
                            continue
                        }

                        val filePath = file.absolutePath
                        when (idStr) {
                            "trash" -> {
                                // Uses the stricter "trash" filter, so outside a recycler folder
                                // only ".trash"-prefixed .mp4 files count.
                                if (!isValidVideo(file, idStr)) continue
                                val fileSizex = convertStoragefloat(file.length())
                                val fileSizeStrx = convertStoragefor(file.length())

                                // Zero-byte files are skipped because their float size is 0f.
                                if (file.exists() && fileSizex != 0f) {
                                    videoList.add(
                                        Video_Class(
                                            file.absolutePath, fileSizeStrx, fileSizex
                                        )
                                    )
                                    // Update total size
                                    totalSize += file.length()
                                    itemCount++
                                    // Cancel scanning if limit is reached
                                    if (limit != 0 && itemCount >= limit) {
                                        // Discards only the directories queued so far; the loop
                                        // over the current listing still runs to its end.
                                        stack.clear() // Stop further scanning

                                    }

                                }


                            }
                            "Video" -> {

                                // Case-sensitive suffix test, so "clip.MP4" is not matched.
                                if (filePath.endsWith(".mp4") || filePath.endsWith(".webm") || filePath.endsWith(
                                        ".3gp"
                                    )
                                ) {
                                    val fileSizex = convertStoragefloat(file.length())
                                    val fileSizeStrx = convertStoragefor(file.length())
                                    // Add to list only if file exists and size is valid
                                    if (file.exists() && fileSizex != 0f) {
                                        imagesList.add(
                                            Video_Class(
                                                file.absolutePath, fileSizeStrx, fileSizex
                                            )
                                        )
                                        // Update total size
                                        totalSize += file.length()
                                        itemCount++

                                        if (limit != 0 && itemCount >= limit) {
                                            stack.clear() // Clear the stack to stop further scanning
                                        }
                                    }
                                }
                            }
                            "Doc" -> {
                                // Only these eight extensions count as documents. For example,
                                // ".xls" and ".pptx" do not match.
                                if (filePath.endsWith(".doc") || filePath.endsWith(".docx") ||
                                    filePath.endsWith(".pdf") || filePath.endsWith(".txt") ||
                                    filePath.endsWith(".xlsx") || filePath.endsWith(".ppt") ||
                                    filePath.endsWith(".zip") || filePath.endsWith(".rar")
                                ) {
                                    Log.d("FTH", file.absolutePath)
                                    val fileSized = convertStoragefloat(file.length())
                                    val fileSizeStrd = convertStoragefor(file.length())

                                    if (file.exists() && fileSized != 0f) {
                                        documentList.add(
                                            Video_Class(
                                                file.absolutePath, fileSizeStrd, fileSized
                                            )
                                        )
                                        // Update total size
                                        totalSize += file.length()
                                        itemCount++

                                        if (limit != 0 && itemCount >= limit) {
                                            stack.clear() // Clear the stack to stop further scanning
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The shared map itself is passed, not a copy. onProgressUpdate ignores it and
                    // reads only the counters.
                    if (imagesList.size > 0) {
                        folderImage[dirPath] = imagesList
                        Log.d("GUJ", imagesList.size.toString() + "     ohh  " + folderImage.size)

                        publishProgress(folderImage)

                    }
                    // Post progress with updated lists
                    if (videoList.size > 0) {
                        folderVideo[dirPath] = videoList
                        publishProgress(folderVideo)

                    }

                    if (documentList.size > 0) {
                        folderDoc[dirPath] = documentList
                        publishProgress(folderDoc)

                    }

                }
            }
        } else {
            Log.e("alldata", "Storage path is invalid or inaccessible: $rootPath")
        }
    }

    /**
     * Recursive trash walk with the "trashx" filter. seenFilePaths stops a path from being counted
     * twice. Results go into folderVideo under each file's parent directory, and each hit is
     * published at once.
     */
    fun scanTrashFolder(trashDir: File, seenFilePaths: HashSet<String>) {
        // Clear existing data for "trash" folder

        if (itemCount == 0) {
            // While itemCount is 0 this clears the shared map, the seen set and totalSize. Nested
            // calls made before the first hit clear them again, which loses nothing, since nothing
            // has been added yet.
            folderVideo.clear()
            seenFilePaths.clear()
            totalSize = 0L
        }

        val files = trashDir.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.isDirectory) {
                    // Recursively scan subdirectories
                    scanTrashFolder(file, seenFilePaths)
                } else {
                    // Use the existing isValidVideo method for filtering
                    if (isValidVideo(file, "trashx") && !seenFilePaths.contains(file.absolutePath)) {
                        seenFilePaths.add(file.absolutePath)
                        val fileSizex = convertStoragefloat(file.length())
                        val fileSizeStrx = convertStoragefor(file.length())

                        // Add valid video file under its parent folder
                        if (file.exists() && fileSizex != 0f) {
                            val clas = Video_Class(
                                file.absolutePath, fileSizeStrx, fileSizex
                            )

                            // Use the parent directory path as the key
                            val parentDirPath = file.parentFile?.absolutePath ?: "Unknown"
                            if (!folderVideo.containsKey(parentDirPath))
                                folderVideo[parentDirPath] = ArrayList()
                            folderVideo[parentDirPath]?.add(clas)

                            // Published once per file, so the count text refreshes on every hit
                            // rather than once per folder.
                            publishProgress(folderVideo)

                            totalSize += file.length()
                            itemCount++

                            number_text.post(ScannerStatusUpdater(this, 2))
                            // Log for debugging
                            Log.d("ScanFolder", "Added video to folder: $parentDirPath, Total Videos: ${folderVideo[parentDirPath]?.size}")
                        }
                    }
                }
            }
        } else {
            // listFiles returns null for unreadable directories, so that branch is logged and
            // skipped.
            Log.e("ScanFolder", "Failed to list files in: ${trashDir.absolutePath}")
        }
    }


    /**
     * The seen set is created fresh for each run, so duplicate checks apply within one run only.
     */
    override fun doInBackground(vararg p0: Void?): Void? {
        val seenFilePaths = HashSet<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && select == "trash") {
            // If this path exists but is not a directory, neither scan runs and the result stays
            // empty.
            val trashPath = Environment.getExternalStorageDirectory().toString() + "/Android/.Trash/"
            val trashDir = File(trashPath)
            if (trashDir.exists()) {
                // Scan the ".Trash" directory and its subdirectories
                if (trashDir.isDirectory) {
                    scanTrashFolder(trashDir, seenFilePaths)
                }
            } else {
                // If ".Trash" folder is missing, scan storage
                try {
                    // Exceptions end the walk early. onPostExecute still runs with whatever counts
                    // were reached by then.
                    scanStorage(this.select)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {

            try {
                scanStorage(this.select)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return null
    }

    @SuppressLint("Recycle", "SetTextI18n")
    fun fn_videopath(activity: Context) {

        try {

            val al_images = ArrayList<Model_images>()

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                TODO("VERSION.SDK_INT < Q")
            } else {
                val uri: Uri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

                // A null cursor skips the grouping, and the method then publishes nothing, because
                // al_images stays empty.
                val c: Cursor? = activity.contentResolver.query(uri, null, null, null, null)

                // use closes the cursor however the block ends.
                if (c != null) c.use { if (c.count > 0) {
                    val column_index_data = c.getColumnIndex(MediaStore.Video.Media.DATA)
                    val column_index_folder_name = c.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)

                    while (c.moveToNext()) {
                        val absolutePathOfImage = c.getString(column_index_data)
                        val folderName = c.getString(column_index_folder_name)

                        // Linear search by folder name. On a match the loop breaks, leaving index
                        // on the matching entry, which the code below relies on.
                        var index = 0
                        var size = al_images.size
                        while (index < size) {
                            if (al_images[index].str_folder != null && folderName != null && al_images[index].str_folder == folderName) {
                                matchFound = true
                                break
                            } else {
                                matchFound = false
                            }
                            index++
                        }

                        if (matchFound) {
                            // Copies the folder's existing list, appends the new file, and stores
                            // the copy back on the entry.
                            val al_path: ArrayList<Video_Class> = ArrayList(al_images[index].al_imagepath)

                            val file = File(absolutePathOfImage)
                            val fileSizex = convertStoragefloat(file.length())
                            val fileSizeStrx = convertStoragefor(file.length())
                            // Add to list only if file exists
                            if (file.exists()) {
                                al_path.add(
                                    Video_Class(
                                        file.absolutePath, fileSizeStrx, fileSizex
                                    )
                                )
                                al_images[index].al_imagepath = al_path
                                totalSize += file.length()
                                itemCount++

                                (appContext as Activity).runOnUiThread(ScannerStatusUpdater(this, 0))


                            }

                        } else {
                            val al_path = ArrayList<Video_Class>()

                            val file = File(absolutePathOfImage)
                            val fileSizex = convertStoragefloat(file.length())
                            val fileSizeStrx = convertStoragefor(file.length())
                            // Add to list only if file exists
                            if (file.exists()) {

                                al_path.add(
                                    Video_Class(
                                        file.absolutePath, fileSizeStrx, fileSizex
                                    )
                                )
                                al_images.add(Model_images().apply {
                                    // Reads the bucket name from the cursor again for the current
                                    // row, which is the same value as folderName.
                                    str_folder = c.getString(column_index_folder_name)
                                    al_imagepath = al_path
                                })

                                totalSize += file.length()
                                itemCount++
                                (appContext as Activity).runOnUiThread(ScannerStatusUpdater(this, 1))

                            }

                        }
                    }

                } }

            }

            if (al_images.size != 0) {
                // Same-named folders merge into one entry above, so each key is put once. Each put
                // is published on its own.
                for (obj_model in al_images) {
                    folderImage.put(obj_model.str_folder, obj_model.al_imagepath)
                    publishProgress(folderImage)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Runs on the UI thread after doInBackground. With results it hides the progress layout and
     * hint, enables the show button and attaches ScanResultClickListener modes 0 and 1. Without
     * results it writes the not-found text for the current select mode. In both cases the back
     * button is shown and given mode 2.
     */
    public override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        scanAnimation.visibility = View.GONE
        if (itemCount != 0) {
            h_lay.visibility = View.GONE
            hintText.visibility = View.GONE
            imageView.setImageResource(R.drawable.app_logo_dark)

            show_button.isEnabled = true
            show_button.visibility = View.VISIBLE
            whatsapp_scan.visibility=View.GONE
            scanAnimation.visibility = View.INVISIBLE
            // Operator precedence attaches ": " + itemCount to the else branch only. Video and
            // trash scans therefore show the bare label, while document scans show, for example,
            // "<show_doc>: 7".
            showLabel.text =
                if (select == "Video" || select == "trash") appContext.resources.getString(
                    R.string.show_video
                ) else appContext.resources.getString(R.string.show_doc) + ": " + itemCount
            view_restore_txt.text = appContext.resources.getString(R.string.go_to_main)
            video_scan_img.setImageResource(R.drawable.view_add_videos_icon)
            this@Scanners.show_button.setOnClickListener(ScanResultClickListener(this, 0))
            this@Scanners.showLabel.setOnClickListener(ScanResultClickListener(this, 1))

        } else {
            hintText.visibility = View.GONE
            number_text.text =
                if (select == "Video" || select == "trash") appContext.resources.getString(R.string.no_found)
                else appContext.resources.getString(R.string.no_doc_found)

            view_restore_txt.text = appContext.resources.getString(R.string.go_to_main)

        }
        back_btn.visibility = View.VISIBLE
        back_btn.setOnClickListener(ScanResultClickListener(this, 2))
    }

    public override fun onPreExecute() {
        super.onPreExecute()
        h_lay.visibility = View.VISIBLE

        // Reads the flag from the private "ADS" preferences, with "0" as the default. Only the
        // exact value "1" loads an interstitial.
        val sharedPreferences = appContext.getSharedPreferences("ADS", Context.MODE_PRIVATE)

        val scanner_show_admob_inter = sharedPreferences.getString("scanner_show_admob_inter", "0")

        // The !! throws if the consent manager instance is null. Ads are initialised and requested
        // only when it reports that requests are allowed.
        val adManager = GoogleMobileAdsConsentManager.getInstance(appContext)!!
        if (adManager.canRequestAds()) {
            MobileAds.initialize(appContext) {}
            if (scanner_show_admob_inter.equals("1")) {
                val adRequest: AdRequest = AdRequest.Builder().build()
                InterstitialAd.load(appContext,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    adRequest,
                    OnPreExecuteAdCallback(this))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public override fun onProgressUpdate(vararg values: HashMap<String?, ArrayList<Video_Class>>?) {
        super.onProgressUpdate(*values)

        number_text.text = if (itemCount != 0) if (select == "Video" || select == "trash") appContext.getString(
            R.string.detect_videos
        ) + " $itemCount " + appContext.getString(R.string.size) + " (" + convertStorage(totalSize) + ")"
        else appContext.resources.getString(R.string.detected_doc) + " " + itemCount
        else if (select == "Video" || select == "trash") appContext.resources.getString(R.string.no_found)
        else appContext.resources.getString(R.string.no_doc_found)
    }

    /**
     * Only delegates to the base class; the views are left as they were.
     */
    override fun onCancelled() {
        super.onCancelled()
    }

    /**
     * The return value comes from the shared MainActivity.myCondition flag, so this scanner does
     * not decide it.
     */
    override fun onBackPressed(): Boolean {
        return MainActivity.myCondition
    }


}
