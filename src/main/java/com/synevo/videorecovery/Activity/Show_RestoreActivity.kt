/*
 * Shows either a three-column grid of file paths or a two-type picker, chosen by the "Show" string
 * extra, and can open a folder's first video in a viewer app. In the "restore" mode, a ViewModelX
 * built for "Video" and the shared List_Activity.selected_path list go to ShowRecyclerViewAdapter;
 * an empty list shows the Lottie animation instead. In the "view_list" mode, each spinner choice
 * reuses the view model, switches its list, sets ScreenSlidePageFragment.restore_Path and attaches
 * a RestoreListCallback observer. OpenGalleryFromFolder builds a path under the public Movies
 * directory for OpenGalleryFromPathToFolder, which looks up or inserts a media store row and fires
 * ACTION_VIEW.
 */
package com.synevo.videorecovery.Activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.BaseColumns
import android.provider.MediaStore
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.ObserverWrapper
import callbacks.RestoreListCallback
import com.airbnb.lottie.LottieAnimationView
import com.synevo.videorecovery.Adapter.ShowRecyclerViewAdapter
import com.synevo.videorecovery.Class.Sharepreference_class
import com.synevo.videorecovery.Class.ViewModelFactory
import com.synevo.videorecovery.Fragment.ScreenSlidePageFragment
import com.synevo.videorecovery.R
import com.synevo.videorecovery.ViewModel.ViewModelX
import toast.ToastMessage
import androidx.appcompat.app.AppCompatActivity
import java.io.File

class Show_RestoreActivity : AppCompatActivity(){
    lateinit var recyclerView: RecyclerView
    var viewModel: ViewModelX? = null
    lateinit var adapter :ShowRecyclerViewAdapter
    var paths=ArrayList<String>()
    lateinit var anim_view:LottieAnimationView

  companion object{
      var selected_p = ArrayList<String>()
  }

    // Opens the first file of the folder through its media store entry, inserting one if it is missing
    fun OpenGalleryFromPathToFolder(
        context: Context,
        path: String
    ) :Boolean{

        // Stays false when the path is not a readable directory or is empty, because listFiles
        // then returns null or an empty array and the whole block is skipped.
        var success: Boolean = false;

        val imageFile = File(path).listFiles()
        if ((imageFile != null) && (imageFile.size > 0)) {
            // Only the first entry is used, and listFiles gives no sorted order, so with several
            // files which one opens is not fixed.
            val path = imageFile[0]
            val imageFilePath =path.absolutePath
            var filePath: String? = imageFilePath
            val selectionArgs = arrayOf(filePath)
            val contentResolver = context.contentResolver
            val url:Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            // Asks only for the _ID of a video row whose DATA column equals the absolute path as
            // an exact string.
            val cursor =contentResolver.query(
                url,
                arrayOf(BaseColumns._ID),
                MediaStore.Video.Media.DATA + "=? ",
                selectionArgs, null
            )
            var uri:Uri?=null
            if (cursor != null && cursor.moveToFirst()) {
                // The row id is appended to the collection URI, so id 42 gives
                // EXTERNAL_CONTENT_URI followed by /42.
                val id: Int =
                    cursor.getInt(cursor.getColumnIndex(BaseColumns._ID))
                uri= Uri.withAppendedPath(url, "" + id)
            } else {
                // With no matching row, a row holding only the path is inserted if the file still
                // exists; insert can return null, which leaves uri null and the result false.
                if (path.exists()) {
                    val values = ContentValues()
                    values.put(MediaStore.Video.Media.DATA, filePath)
                    uri= context.contentResolver.insert(
                        url ,
                        values
                    )
                }
            }
            // Closed after both branches, so the cursor is released whether or not a row matched.
            cursor?.close()

            // Any resolved URI counts as success and goes to ACTION_VIEW with no MIME type; if no
            // app can handle it, startActivity throws.
            uri?.let{
                success=true
                val intent2 = Intent(Intent.ACTION_VIEW)
                intent2.data =uri
                context.startActivity(intent2)
            }
            if (uri==null){
                success=false
            }
        }
            return success
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_restore)


        // Light bar icons and transparent system bars are applied only from API 34 up; older
        // versions keep the theme's bars.
        if (Build.VERSION.SDK_INT >= 34) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )


            val windowInsetsController = window.insetsController
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
                windowInsetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
            WindowCompat.setDecorFitsSystemWindows(window, true)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
        anim_view=findViewById<LottieAnimationView>(R.id.anim_view)
        recyclerView=findViewById<RecyclerView>(R.id.recyclerview_show)
        anim_view.setAnimation(R.raw.no_found)


         val spinner = findViewById<Spinner>(R.id.your_spinner_id)

        recyclerView.setHasFixedSize(true)
        val manager= GridLayoutManager(applicationContext,3)
        recyclerView.layoutManager=manager
        paths=ArrayList<String>()
        // The mode is picked by substring, and "restore" is tested first, so a value holding both
        // words takes the restore branch; a null or unmatched value leaves the grid with no
        // adapter.
        var show=intent.getStringExtra("Show")
        if (show!=null&&show.contains("restore")) {

            viewModel = ViewModelProvider(
                this, ViewModelFactory(
                    this,
                    "Video"
                )
            ).get(ViewModelX::class.java)


                // The restore mode needs a selectx extra; without it the !! throws.
                var selectx=intent.getStringExtra("selectx")!!

                    // paths now refers to the same list object as List_Activity.selected_path
                    // rather than a copy, and the adapter receives that list.
                    paths= List_Activity.selected_path
                 // The spinner stays hidden in both outcomes of this mode; only the animation and
                 // grid swap visibility.
                 if (paths.size ==0){

                     anim_view.visibility= View.VISIBLE
                     recyclerView.visibility= View.GONE
                     spinner.visibility= View.GONE

                 }else{

                     anim_view.visibility= View.GONE
                     recyclerView.visibility= View.VISIBLE
                     spinner.visibility= View.GONE
                     // viewModel was assigned a few lines above, so the !! holds here.
                     adapter= ShowRecyclerViewAdapter(this,selectx,paths,show,viewModel!!,recyclerView)
                     recyclerView!!.adapter = adapter
                 }

        }else if (show!=null&&show.contains("view_list")) {
            val items: List<String> =
                listOf(getString(R.string.video), getString(R.string.doc))
            val customspinarItem =
                ArrayAdapter(this, R.layout.item_spin, items)
            customspinarItem.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.visibility= View.VISIBLE
            spinner.adapter = customspinarItem
            spinner .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 maps to "Video" and every other position to "Doc".
                    var spinner2 =if (position==0)"Video" else "Doc"
                    // ViewModelProvider.get returns the instance already stored for this class, so
                    // after the first choice the factory's type is not used and updateList below
                    // is what switches the content.
                    viewModel= ViewModelProvider(this@Show_RestoreActivity, ViewModelFactory(this@Show_RestoreActivity,spinner2)).get(
                        ViewModelX::class.java)
                    // The previous selection's observer goes before the list changes, so only
                    // this type's observer runs.
                    viewModel?.getUserMutableLiveData()?.removeObservers(this@Show_RestoreActivity)
                    viewModel?.updateList(spinner2)


                    // The restore destination is the saved path when isCheckedd is set, and that
                    // path must then be non-null; otherwise it is RestoredVideosNova under the
                    // public Movies folder.
                    val sharefrence = Sharepreference_class(this@Show_RestoreActivity)
                    if (sharefrence.isCheckedd) {
                        ScreenSlidePageFragment.restore_Path=sharefrence.path!!
                    } else {
                        ScreenSlidePageFragment.restore_Path=Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_MOVIES+"/RestoredVideosNova/"
                    }
                    // A new observer is added on every selection; removing the old ones above
                    // keeps one live per choice.
                    viewModel?.getUserMutableLiveData()?.observe(this@Show_RestoreActivity,
                        ObserverWrapper( 1, RestoreListCallback(this@Show_RestoreActivity,spinner,spinner2,show))
                    )
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }





        }

    }

     /**
      * folderName is joined straight after the Movies directory name, so it needs a leading "/" to
      * name a subfolder: "/Clips" gives .../Movies/Clips/.
      */
     fun OpenGalleryFromFolder(context: Context, folderName:String) :Boolean{
         var uri =Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_MOVIES + "/RestoredVideosNova/")

         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

             return  OpenGalleryFromPathToFolder(context, ""+Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_MOVIES + folderName+"/")

         }else{
            return  OpenGalleryFromPathToFolder(context,""+Environment.getExternalStorageDirectory().getAbsolutePath() +  "/"+Environment.DIRECTORY_MOVIES +folderName+"/")
            }
     }

    val REQUEST_VIDEO:Int =0
         /**
          * Opens the system directory picker, starting at uri through the INITIAL_URI extra; its
          * result returns with REQUEST_VIDEO (0), while onActivityResult acts only on code 1.
          */
         fun openDirectory( uri:Uri) {
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            intent.putExtra("android.provider.extra.INITIAL_URI", uri)
            startActivityForResult(intent, REQUEST_VIDEO)
             }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // On RESULT_OK the view model deletes and the grid is redrawn; any other result shows the
        // pic_select toast.
        if (requestCode==1) {
            if (resultCode == RESULT_OK) {
                try {
                    // If deleteItem_11 throws, the grid is refreshed in the catch and once more
                    // after it.
                    viewModel?.deleteItem_11()
                } catch (e: Exception) {
                    recyclerView.adapter?.notifyDataSetChanged()
                }
                recyclerView.adapter!!.notifyDataSetChanged()
            } else ToastMessage.make(this, this.resources.getString(R.string.pic_select)).show()

        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onResume() {
        super.onResume()

        val show=intent.getStringExtra("Show")

    }

}
