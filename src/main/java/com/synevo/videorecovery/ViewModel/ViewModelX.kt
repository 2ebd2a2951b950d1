/*
 * Finds recovered media files, publishes their paths and opens a preview dialog where one file can
 * be played, shared or deleted. updateList fills userArrayList through loadVideoPaths and pushes
 * it into the LiveData that observers read. Callers then pass a path and its list position to
 * dialog_show. It records the path in the shared selected_p list and resolves a MediaStore URI in
 * the background into selected_list_uri, which the delete button hands to delete. updateList must
 * run first, because folder_size, dialog_show and uriconvert all read the loaded list.
 */
package com.synevo.videorecovery.ViewModel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.app.ProgressDialog
import android.app.RecoverableSecurityException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.BaseColumns
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.synevo.videorecovery.Activity.Show_RestoreActivity.Companion.selected_p
import com.synevo.videorecovery.Adapter.ShowRecyclerViewAdapter
import com.synevo.videorecovery.Class.Scanners
import com.synevo.videorecovery.Fragment.ScreenSlidePageFragment
import com.synevo.videorecovery.MainActivity
import com.synevo.videorecovery.R
import filters.SelectionFileFilter
import java.io.File
import java.io.IOException
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewModelX(contextx: Context, selectedString: String) : ViewModel() {
    /**
     * Context given at construction, used by loadVideoPaths and to start MainActivity once the
     * list empties; dialog_show and the share and delete actions use the context passed to them
     * instead.
     */
    private val context: Context? = contextx
    /**
     * MediaStore URIs of the file open in the dialog; cleared by dialog_show, filled by
     * uriconvert, read by deleteinternalfiles.
     */
    var selected_list_uri = ArrayList<Uri>()
    private var selectedOption: String? = null
    var progressDialog: ProgressDialog? = null
    private var uriList: List<Uri> = ArrayList()
    /**
     * Accumulator that loadVideoPaths appends to and returns; it is not cleared there, so
     * updateList swaps in a fresh list after each load.
     */
    private var selectedPaths = ArrayList<String>()
    private val userMutableLiveData: MutableLiveData<ArrayList<String>> = MutableLiveData()
    var userArrayList = ArrayList<String>()
    private var resultList= ArrayList<String>()
    /**
     * Replaced by a new Dialog on every dialog_show call; dialog_dis acts on whichever instance is
     * current.
     */
    var dialog: Dialog = Dialog(contextx)
    /**
     * Created once per ViewModel and reused by every later dialog, so its anchor view is only set
     * for the first dialog.
     */
    var mediaControls: MediaController? = null
    var selecteuri= ArrayList<Uri>()
    var selecteurix= ArrayList<Uri>()


    /**
     * Appends to selectedPaths the paths of existing files with a nonzero converted size and
     * returns that same list object. On API 30 and above, "Video" queries MediaStore, and every
     * other value lists the restore folder. Below API 30 the folder is always listed.
     */
    fun loadVideoPaths(selected:String): ArrayList<String>{
       if(Build.VERSION.SDK_INT>=30)
       {
           if(selected=="Video") {
               var cursor: Cursor? = null
               // The LIKE pattern matches any DATA path that contains the RestoredVideosXen folder
               // anywhere, with any prefix and any suffix.
               cursor = context?.contentResolver?.query(
                   MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                   null,
                   MediaStore.Video.Media.DATA + " like?",
                   arrayOf("%/RestoredVideosXen/%") ,
                   null
               )
               if (cursor != null) {
                   if (cursor.moveToFirst()) {
                       do {
                           // getColumnIndex returns -1 when DATA is missing from the projection;
                           // here the projection is null, so all columns are returned.
                           val filePath: String? = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                           filePath?.let {
                               val modelFile = File(it)
                               if (modelFile.exists() && Scanners.convertStoragefloat(modelFile.length()) != 0f) {
                                   selectedPaths.add(it)
                               }
                           }
                       } while (cursor.moveToNext())
                   }
                   cursor.close()
               }


           }else{
               Log.d("DAAZ",selected+"          eeb")
               val list_name_ = ArrayList<String>()
               try {
                   // listFiles returns null for a missing or unreadable folder. The !! then
                   // throws, the catch swallows it and no paths are added.
                   val files = File(ScreenSlidePageFragment.restore_Path).listFiles(SelectionFileFilter(selected))
                   for (ix in files!!) {
                       list_name_.add(ix.name)
                   }
                   if (list_name_.size != 0) {
                       for (i in list_name_.indices) {
                           // Paths are built by plain concatenation, so restore_Path must already
                           // end with a separator. For example, "/x/" plus "a.mp4" gives
                           // "/x/a.mp4".
                           val mediaFile = ScreenSlidePageFragment.restore_Path  + list_name_[i]
                           if (File(mediaFile).exists() && Scanners.convertStoragefloat(File(mediaFile).length()) != 0f) {
                               selectedPaths.add(mediaFile)
                           }
                       }
                   }
               } catch (ignored: Exception) {

               }
           }
       }else
       {
           val list_name_ = ArrayList<String>()
           try {
               val files = File(ScreenSlidePageFragment.restore_Path).listFiles(SelectionFileFilter(selected))
               for (ix in files!!) {
                   list_name_.add(ix.name)
               }
               if (list_name_.size != 0) {
                   for (i in list_name_.indices) {
                       val mediaFile = ScreenSlidePageFragment.restore_Path  + list_name_[i]
                       if (File(mediaFile).exists() && Scanners.convertStoragefloat(File(mediaFile).length()) != 0f) {
                           selectedPaths.add(mediaFile)

                       }
                   }
               }
           } catch (ignored: Exception) {

           }


       }

        // The caller receives the live selectedPaths object, so any later append to selectedPaths
        // also changes the caller's list unless the field is reassigned first, as updateList does.
        return selectedPaths
    }

    /**
     * Loads with the option "oo", so the folder-listing branch runs. launch does not suspend here,
     * so the returned resultList is whatever the field held when this was called; the background
     * assignment replaces the field later.
     */
    fun someFun(): ArrayList<String> {
            viewModelScope.launch {
            executeAsyncTask(
                onPreExecute = {
                },
                doInBackground = {
                    resultList=loadVideoPaths("oo")
                },
                onPostExecute = {
                }
            )
        }
        return resultList
    }

    /**
     * Runs the three steps in order in a child coroutine of the receiver scope. Only
     * doInBackground moves to the IO dispatcher, and its result is handed unchanged to
     * onPostExecute.
     */
    fun <R> CoroutineScope.executeAsyncTask(
        onPreExecute: () -> Unit,
        doInBackground: () -> R,
        onPostExecute: (R) -> Unit
    ) = launch {
        onPreExecute() // runs in Main Thread
        val result = withContext(Dispatchers.IO) { // runs in background thread
            doInBackground()
        }
        onPostExecute(result) // runs in Main Thread
    }
    /**
     * Returns the sync frame closest to 1000 µs (1 ms) into the video, or null if the source
     * cannot be opened or decoded, because exceptions are only printed. The retriever is released
     * in every case.
     */
    @Throws(IOException::class)
    fun createThumbnail(activity: Activity?,path: String?) : Bitmap? {
        var retriever: MediaMetadataRetriever? = null
        var bitmap: Bitmap? = null
        try {
            retriever= MediaMetadataRetriever()
            retriever.setDataSource(activity, Uri.parse(path))
            bitmap = retriever.getFrameAtTime(
                1000,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            ) //unit in microsecond
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever?.release()
        }
        return bitmap
    }
    /**
     * Stores the list, then deletes the URIs either directly or through a system consent prompt
     * whose result arrives at the activity under requestCode.
     */
    @Throws(IntentSender.SendIntentException::class) //Pass context from activity instance
    fun delete(activity: Activity,uriList: List<Uri>, requestCode: Int) {
        this.uriList=uriList
        //First pass uri as List<Uri> or ArrayList<Uri>
        val contentResolver = activity.contentResolver
        var intentSender: IntentSender? = null
        var flagsValues = 0
        when {
            // From API 30 every URI goes into a single MediaStore delete request, so the user
            // confirms the whole batch at once.
            android.os.Build.VERSION.SDK_INT == 30 -> {
                val pendingIntent=MediaStore.createDeleteRequest(contentResolver, uriList)
                intentSender = pendingIntent.intentSender
                flagsValues = PendingIntent.FLAG_UPDATE_CURRENT
            }
            android.os.Build.VERSION.SDK_INT > 30 -> {
                val pendingIntent=MediaStore.createDeleteRequest(contentResolver, uriList)
                intentSender = pendingIntent.intentSender
                flagsValues = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
            // On API 29 the loop stops at the first URI that needs user consent. URIs after it are
            // not attempted, and the exception's action becomes the prompt.
            android.os.Build.VERSION.SDK_INT == 29 -> {
                try {
                    for (i in uriList) {
                        contentResolver.delete(i, null, null)
                    }
                } catch (e: RecoverableSecurityException) {
                    intentSender = e.userAction.actionIntent.intentSender
                    //If permission is needed, just start Intent.
                    //Pass here the value of requestCode.
                }
            }
            else -> {
                // Below API 29 deletes run directly; a security exception here is not caught and
                // reaches the caller.
                for (i in uriList) {
                    contentResolver.delete(i, null, null)
                }
            }
        }
        // The sender stays null when every delete succeeded without consent, and then no prompt is
        // shown.
        intentSender?.let {
            activity.startIntentSenderForResult(it, requestCode, null, 0, flagsValues, 0, null)
        }
    }
    /**
     * Deletes the file itself, not just the entry. An entry is removed only when File.delete
     * succeeds, so a failed delete leaves the list unchanged.
     */
    fun deleteItem(item: String) { // deleting only one item of same path

        val size =userArrayList.size
        // backwards, so removing an entry does not shift the ones still to check
        for (i in size - 1 downTo 0) {
            if (userArrayList[i].equals(item, ignoreCase = true)) {
                val fdelete = File(userArrayList[i])
                if (fdelete.exists()) {
                    if (fdelete.delete()) {
                        userArrayList.removeAt(i)
                    }
                }
            }
        }

        // An empty list returns the user to MainActivity through the stored context.
        if(userArrayList.size==0)
        {
            val intent = Intent(context, MainActivity::class.java)
            context?.startActivity(intent)
        }

    }
    /**
     * Removes list entries only, deleting no files. Each selected path removes the first entry
     * that matches it ignoring case, and the break stops the scan before removeAt can shift
     * indices under it.
     */
    fun deleteItem_11() {
        for (i in selected_p.indices.reversed()) {
            for (ii in userArrayList.indices) {
                if (userArrayList[ii].equals(selected_p[i], ignoreCase = true)) {
                    userArrayList.removeAt(ii)
                    selected_p.removeAt(i)
                    break
                }
            }
        }
        // Unmatched paths stay in selected_p, so MainActivity starts only when every selected path
        // was found.
        if(selected_p.size==0)
        {
            val intent = Intent(context, MainActivity::class.java)
            context?.startActivity(intent)
        }

    }
    /**
     * The context must be an Activity, because the cast throws otherwise. selected_list_uri is
     * filled asynchronously, so the size check sees only the URIs added so far.
     */
    fun deleteinternalfiles(context: Context) {
        if(selected_list_uri.size>0)
        try {
            delete(context as Activity,selected_list_uri,1)
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }
    fun dialog_dis()
    {
            if(dialog.isShowing)
            {
                dialog.dismiss()
            }
    }
    /**
     * Builds and shows a preview dialog for one path. It resets the selection to that path and
     * starts the URI lookup for its position before wiring the play, close, delete and share
     * buttons.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Throws(IOException::class)
    fun dialog_show(
         context: Context,
         recyclerView: RecyclerView,
        itemsViewModel: String,
        position: Int,
        holder: ShowRecyclerViewAdapter.ViewHolder
    ) {
        selected_p.clear()
        selected_p.add(0, itemsViewModel)
        selected_list_uri.clear()
        // Runs in the background, so selected_list_uri may still be empty when the dialog first
        // appears.
        uriconvert(context,position,"select")
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        var window = dialog.window
        if(window!=null)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.play_dialog)
        val videoView = dialog.findViewById<VideoView>(R.id.video_view_)
        val button = dialog.findViewById<ImageView>(R.id.cancel)
        val play = dialog.findViewById<ImageView>(R.id.play_vid)
        val remove = dialog.findViewById<ImageView>(R.id.delete_)
        val share = dialog.findViewById<ImageView>(R.id.share_)
        // The tag records which icon is showing, because the ImageView cannot report its current
        // drawable resource.
        play.tag=R.drawable.play_vid
        if (mediaControls == null) {
            mediaControls = MediaController(context)
            mediaControls!!.setAnchorView(videoView)
        }
        videoView.setMediaController(mediaControls)
        var bitmap: Bitmap?=null
        // From Android Q the frame comes from createThumbnail, which needs the context to be an
        // Activity; older versions use ThumbnailUtils. A missing file falls back to the play
        // drawable in both branches.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
        {
            bitmap = if (File(itemsViewModel).exists()) {
                createThumbnail(context as Activity,itemsViewModel)
            } else {
                BitmapFactory.decodeResource(context.resources, R.drawable.play)
            }
        }
        else
        {
            bitmap = if (File(itemsViewModel).exists()) {
                ThumbnailUtils.createVideoThumbnail(itemsViewModel, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)
            } else {
                BitmapFactory.decodeResource(context.resources, R.drawable.play)
            }
        }

        val superImposedDrawable = BitmapDrawable(
            context.resources,
            bitmap
        )
        videoView.background = superImposedDrawable
        videoView.setOnPreparedListener { mp ->
            videoView.seekTo(0)
            mp.setVolume(10f, 10f)
        }
        // A video source is set only for existing files, so a missing file shows only its
        // placeholder background.
        if (File(itemsViewModel).exists()) {
            videoView.setVideoURI(Uri.parse(itemsViewModel))
            videoView.requestFocus()
        }
        // Both non-playing branches start playback and switch to the pause icon; a second click
        // while playing pauses and restores the play icon.
        play.setOnClickListener(View.OnClickListener {
            if (!videoView.isPlaying) {
                val vidPlay = R.drawable.play_vid
                if (play.tag === vidPlay) {
                    videoView.start()
                    play.setImageResource(R.drawable.pause_vid)
                    play.tag = R.drawable.pause_vid
                    return@OnClickListener
                }

                // Continue playing
                videoView.start()
                play.setImageResource(R.drawable.pause_vid)
                play.tag = R.drawable.pause_vid
            } else {
                // Pause
                videoView.pause()
                play.setImageResource(R.drawable.play_vid)
                play.tag = R.drawable.play_vid
            }
        })
        // show(0) keeps the controls visible until they are hidden, and the play icon resets so
        // the user can start again from the beginning.
        videoView.setOnCompletionListener {
            videoView.seekTo(0)
            mediaControls!!.show(0)
            play.setImageResource(R.drawable.play_vid)
        }
        // Returning true marks the error handled, so the completion listener is not called.
        // Playback stops and the play icon shows again, so a file that cannot play is not retried.
        videoView.setOnErrorListener { mediaPlayer, i, i1 ->
            videoView.stopPlayback()
            play.setImageResource(R.drawable.play_vid)
            play.tag = R.drawable.play_vid
            true
        }
        button.setOnClickListener { v ->
                dialog_dis()
        }
        // The delete goes through selected_list_uri, not the file path, so it only reaches files
        // whose URI lookup has already finished.
        remove.setOnClickListener { v ->
            val modelFile = File(itemsViewModel)
            var delete = false
            delete = modelFile.exists()
            if (delete) {

                    deleteinternalfiles(context)

                dialog_dis()

            }
        }
        // An empty message goes in EXTRA_TEXT, and the file goes in EXTRA_STREAM as a FileProvider
        // URI.
        share.setOnClickListener(View.OnClickListener { v ->
                shareVideo(File(itemsViewModel), context, "")
        })
        // Showing a dialog for a finishing activity would fail, so it is skipped. The cast
        // requires an AppCompatActivity.
        if(!(context as AppCompatActivity).isFinishing) dialog.show()
    }
    fun getUserMutableLiveData(): MutableLiveData<ArrayList<String>> {
        return userMutableLiveData
    }
    /**
     * Throws if the LiveData has no value yet, that is, before updateList has run.
     */
    fun folder_size():Int
    {
        return userMutableLiveData.value!!.size
    }
    /**
     * Looks up the MediaStore row whose DATA equals the file's absolute path and returns its
     * content URI, for example ID 42 gives the external video URI ending in "/42". If no row
     * exists, an existing file is inserted as video/mp4 and the URI from insert is returned, which
     * may be null. A missing file returns null.
     */
    fun getVideoContentUri(context: Context,imageFile: File): Uri? {
        val filePath = imageFile.absolutePath
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media.DATA, BaseColumns._ID,MediaStore.Video.Media.MIME_TYPE),
            MediaStore.Video.Media.DATA + "=? ", arrayOf(filePath), null)

        if (cursor != null && cursor.moveToFirst()) {
            cursor.use {
                try {
                    val id:Int = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID))
                    val baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    return Uri.withAppendedPath(baseUri, "" + id)
                } finally {
                    cursor.close()
                }
            }
        }
        cursor?.close()
        return if (imageFile.exists()) {
            val values = ContentValues()
            values.put(MediaStore.Video.Media.DATA, filePath)
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            context.contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,values)
        } else {
            null
        }

    }
    /**
     * setValue must be called on the main thread. Because selectedPaths is replaced after the
     * load, userArrayList keeps the loaded list and later loads cannot append to it.
     */
    fun updateList(newSelectedOption: String) {
        selectedOption = newSelectedOption
        userArrayList = ArrayList()
        userArrayList = loadVideoPaths(selectedOption!!)
        selectedPaths = ArrayList()
        userMutableLiveData.value = userArrayList
    }
    /**
     * The background task reads userArrayList at the given position, so the position must be
     * inside the list loaded by updateList or the task throws off the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    fun uriconvert(contextx: Context,position:Int,selection:String)
    {
        object : AsyncTask<Void?, Void?, ArrayList<Uri>>() {
            override fun onPreExecute() {
                super.onPreExecute()
            }
            override fun doInBackground(vararg params: Void?): ArrayList<Uri> {
                val file = File(userArrayList[position])
                val videoUri: Uri? = getVideoContentUri(contextx, file)
                videoUri?.let { uri ->
                    selected_list_uri.add(uri)
                }
                return selected_list_uri
            }
        }.execute()
    }

    private fun shareVideo(file: File,contextx: Context,msg:String)
    {
        // The authority is the package name plus ".provider", and it must match a FileProvider
        // declared for this app, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(contextx, contextx.applicationContext.packageName + ".provider", file)
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.type = "video/*"
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.putExtra(Intent.EXTRA_TEXT,msg)
        contextx.startActivity(Intent.createChooser(share, contextx.getString(R.string.share_video)))
    }
}
