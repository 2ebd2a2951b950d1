package com.synevo.videorecovery.ViewModel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.app.ProgressDialog
import android.app.RecoverableSecurityException
import android.content.ContentValues
import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.MediaStore
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.synevo.videorecovery.Activity.List_Activity
import com.synevo.videorecovery.Class.Scanners
import com.synevo.videorecovery.Class.Video_Class
import com.synevo.videorecovery.R

import java.io.File

/**
 * Builds a flat list of existing files from one Scanners folder map chosen by selectedString. Also
 * holds the select and delete helpers that share state with List_Activity.
 */
class MainViewModel(selectedString: String) : ViewModel() {
    private var folderMap: HashMap<String?, ArrayList<Video_Class>> = HashMap()
    val userMutableLiveData: MutableLiveData<ArrayList<Video_Class>> = MutableLiveData()
    private val selectedPathLiveData: MutableLiveData<ArrayList<String>> = MutableLiveData()
    var userArrayList: ArrayList<Video_Class> = ArrayList()
    private var selectedPaths: ArrayList<String> = ArrayList()
    var progressDialog: ProgressDialog? = null

    init {
        folderMap.clear()
        userArrayList = ArrayList()
        folderMap.clear()
        var arrayList: ArrayList<Video_Class> = ArrayList()

        // Matching is exact and case-sensitive: "Video" uses getFolderImage, "trash" uses
        // getFolderVideo and "Doc" uses getFolderDoc. Any other value leaves both the map and the
        // list empty.
        if (selectedString == "Video") {
            folderMap = Scanners.folderImage
        }
        if (selectedString == "trash") {
            folderMap = Scanners.folderVideo
        }
        if (selectedString == "Doc") {
            folderMap = Scanners.folderDoc
        }
        Log.d("GUJ", "$selectedString     hh  ${folderMap.size}")
        // Folders are flattened into one list and entries whose file is gone are dropped. For
        // example, folders of 3 and 2 entries with one missing file give 4 items. A null path or
        // bytesvalue throws here.
        folderMap.keys.forEach { s ->
            val arrayList1: ArrayList<Video_Class> = folderMap[s]!!
            if (arrayList1.size > 0) {
                val size: Int = arrayList1.size
                for (i in 0 until size) {
                    if (File(arrayList1[i].path!!).exists()) {
                        // Each kept item is a new Video_Class built from path, bytesvalue and
                        // bytesfloat only.
                        arrayList.add(
                            Video_Class(
                                arrayList1[i].path!!, arrayList1[i].bytesvalue!!, arrayList1[i].bytesfloat
                            )
                        )
                    }
                }
            }
        }

        Log.d("GUJ", "$selectedString    ccc  ${arrayList.size}")
        userArrayList = arrayList
        // userArrayList and the LiveData value are the same list instance, so in-place changes to
        // either show in the other.
        userMutableLiveData.value = userArrayList
        selectedPathLiveData.value = selectedPaths
    }

    fun getVideoContentUri(context: Context, imageFile: File): Uri? {
        if (!imageFile.exists()) {
            Log.e("getVideoContentUri", "File does not exist: ${imageFile.absolutePath}")
            return null
        }

        val contentResolver = context.contentResolver
        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Video.Media._ID)

        // Check if the file already has a content URI
        contentResolver.query(
            collection,
            projection,
            "${MediaStore.Video.Media.DATA} = ?",
            arrayOf(imageFile.absolutePath),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                return Uri.withAppendedPath(collection, id.toString())
            }
        }

        // If not found, register the file itself, so that deleting the new row deletes this file
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DATA, imageFile.absolutePath)
            put(MediaStore.Video.Media.DISPLAY_NAME, imageFile.name)
            // The type is always video/mp4, whatever the file's extension.
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        }
        return contentResolver.insert(collection, values)
    }

    @SuppressLint("StaticFieldLeak")
    fun uriconvert(contextx: Context, position: Int, selection: String) {
        // Resolves one item off the main thread, and position must be a valid index into
        // userArrayList. "select" appends the URI even if it is already present, and "deselect"
        // removes its first occurrence. Any other value leaves the shared list unchanged.
        object : AsyncTask<Void?, Void?, ArrayList<Uri>>() {
            override fun doInBackground(vararg voids: Void?): ArrayList<Uri> {
                // Get the image file from the user's arraylist at the given position.
                val file = File(userArrayList[position].path!!)

                // Get a content URI for the image file using the 'getVideoContentUri' method
                val videoContenturi = getVideoContentUri(contextx, file)

                // Check if a content URI was successfully created.
                if (videoContenturi != null) {
                    if (selection == "select") {
                        // If the selection is "select," add the content URI to the list.
                        List_Activity.selected_img_list_uri.add(videoContenturi)
                    } else if (selection == "deselect") {
                        // If the selection is "deselect," remove the content URI from the list.
                        List_Activity.selected_img_list_uri.remove(videoContenturi)
                    }

                }
                return List_Activity.selected_img_list_uri
            }

            override fun onPostExecute(result: ArrayList<Uri>) {
                // This method is called after the background execution is complete.
                super.onPostExecute(result)

            }
        }.execute()
    }

    @SuppressLint("StaticFieldLeak")
    fun Alluriconvert(contextx: Context, selection: String) {
        // Shows a non-cancellable progress dialog and passes every item through
        // getVideoContentUri, which may insert MediaStore rows for files not yet there. It then
        // hands the shared URI list to deleteinternalfiles.
        object : AsyncTask<Void?, Void?, ArrayList<Uri>>() {
            override fun onPreExecute() {
                super.onPreExecute()
                progressDialog = ProgressDialog(contextx, R.style.MyAlertDialogStyle)
                progressDialog!!.setMessage("Please wait...")
                progressDialog!!.setCancelable(false)
                progressDialog!!.show()
            }

            override fun doInBackground(vararg params: Void?): ArrayList<Uri> {
                // Initialize a content URI to null
                var videoContenturi: Uri? = null

                // Iterate through the user's list of image or video files.
                for (i in userArrayList.indices) {
                    // Create an File object for the current image or video file.
                    val file = File(userArrayList[i].path!!)

                    // Get the content URI for the current image or video file.
                    // The 'getVideoContentUri(context, file)' function is used to obtain the URI.
                    videoContenturi = getVideoContentUri(contextx, file)

                    // Check if a valid content URI was obtained.
                    if (videoContenturi != null) {
                        // If 'selection' is "select," add the content URI to the list.
                        if (selection == "select") {
                            List_Activity.selected_img_list_uri.add(videoContenturi)
                        }
                        // If 'selection' is "deselect," clear the list.
                        else if (selection == "deselect") {
                            // "deselect" empties the whole shared URI list.
                            List_Activity.selected_img_list_uri.clear()
                        }

                    }
                }
                // Return the updated list of content URIs.
                return List_Activity.selected_img_list_uri
            }

            override fun onPostExecute(result: ArrayList<Uri>) {
                // This method is called after the background execution is complete.
                super.onPostExecute(result)
                try {
                    // progressDialog is assigned in onPreExecute, which runs before this, so the
                    // non-null assertion holds for this task.
                    if (progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    // contextx must be an Activity. Otherwise the cast in deleteinternalfiles
                    // throws, and the exception is caught and printed here.
                    deleteinternalfiles(contextx, result)


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.execute()
    }

    fun deselectAllItem() {
        // Only clears the check flags. List_Activity.selected_path and selected_position are left
        // as they are.
        val arrayList: ArrayList<Video_Class>? = userMutableLiveData.value
        if (arrayList != null) {
            val size: Int = arrayList.size
            for (i in 0 until size) {
                arrayList[i].check = false
            }
        }
        // Setting the same instance again still notifies observers, so the list redraws. This must
        // run on the main thread.
        userMutableLiveData.value = arrayList
    }

    fun selectAllItem() {
        val id: ArrayList<Video_Class>? = userMutableLiveData.value
        if (id != null) {
            val size: Int = id.size
            for (i in 0 until size) {
                id[i].check = true
                // Paths and indices are appended without clearing first, so calling this twice
                // records each item twice.
                List_Activity.selected_path.add(id[i].path!!)
                List_Activity.selected_position.add(i)
            }
        }
        userMutableLiveData.value = id
    }

    fun deselect_list() {

        val id: ArrayList<Video_Class>? = userMutableLiveData.value


        id?.forEach {
            it.check = false
        }
        userMutableLiveData.value = id
    }

    /**
     * Asks to delete the given URIs. Up to API 28 each row is deleted directly. On API 29 deletion
     * is direct until a RecoverableSecurityException, which launches the system consent prompt,
     * and URIs after the failing one are not tried in this call. From API 30 one system delete
     * request covers the whole list. Any prompt's result reaches the activity with requestCode
     * code.
     */
    @Throws(IntentSender.SendIntentException::class)
    fun delete(activity: Activity, uriList: List<Uri>, code: Int) {
        val contentResolver = activity.contentResolver
        var intent: PendingIntent? = null
        if (Build.VERSION.SDK_INT <= 29) {
            if (Build.VERSION.SDK_INT == 29) {
                try {
                    val it: Iterator<Uri> = uriList.iterator()
                    while (it.hasNext()) {
                        contentResolver.delete(it.next(), null, null)
                    }
                } catch (e: RecoverableSecurityException) {
                    intent = e.userAction.actionIntent
                    val intentSender = intent.intentSender
                    activity.startIntentSenderForResult(intentSender, code, null, 0, 0, 0, null)
                }
            } else {
                val it2: Iterator<Uri> = uriList.iterator()
                while (it2.hasNext()) {
                    contentResolver.delete(it2.next(), null, null)
                }
            }
        } else {
            if (Build.VERSION.SDK_INT != 30) {
                intent = MediaStore.createDeleteRequest(contentResolver, uriList)
                val intentSender2: IntentSender = intent.intentSender
                activity.startIntentSenderForResult(
                    intentSender2,
                    code,
                    null,
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    0,
                    null
                )
                return
            }

            val requestDeleteIntent: PendingIntent = MediaStore.createDeleteRequest(
                contentResolver, uriList
            )
            val intentSender3: IntentSender = requestDeleteIntent.intentSender
            activity.startIntentSenderForResult(
                intentSender3,
                code,
                null,
                0,
                PendingIntent.FLAG_UPDATE_CURRENT,
                0,
                null
            )
        }
    }

    /**
     * Deletes from storage the files of items whose path matches a selected path, ignoring case.
     * An item is removed from the list only when its file was deleted. Observers of
     * userMutableLiveData are not notified here.
     */
    fun deleteItem() {

        // Walk backwards so that removing an item keeps the remaining indices valid
        for (i in userArrayList.indices.reversed()) {
            for (i2 in List_Activity.selected_path.indices) {
                if (userArrayList[i].path.equals(List_Activity.selected_path[i2],true)) {
                    val file = File(userArrayList[i].path!!)
                    if (file.exists() && file.delete()) {
                        userArrayList.removeAt(i)
                        // Stops at the first match so the removed index is not compared again.
                        break
                    }
                }
            }
        }
    }


    fun selected_pathx(selected: ArrayList<String>) {
        // Stores the caller's list instance, not a copy.
        selectedPathLiveData.value = selected
        selectedPaths = selected
    }

    fun folder_size(): Int {
        // Throws if the LiveData value is null. init always sets it.
        val list: ArrayList<*>? = userMutableLiveData.value
        return list!!.size
    }

    /**
     * Removes from the list every item whose path matches a selected path, ignoring case. Files on
     * storage are not touched.
     */
    fun deleteItem_11() {
        for (i in List_Activity.selected_path.indices) {
            // Walk backwards so that removing an item keeps the remaining indices valid
            for (i2 in userArrayList.indices.reversed()) {
                if (List_Activity.selected_path.get(i)
                        .equals(userArrayList.get(i2).path,true)
                ) {
                    userArrayList.removeAt(i2)
                }
            }
        }
    }

    fun deleteinternalfiles(
        context: Context,
        FilesPathMatcher: ArrayList<Uri>
    ) {
        // An empty list does nothing, and 12 is the request code the activity receives. Only
        // SendIntentException is caught here, so a non-Activity context throws ClassCastException
        // to the caller.
        if (FilesPathMatcher.size > 0) {
            try {
              delete(context as Activity, FilesPathMatcher, 12)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

}
