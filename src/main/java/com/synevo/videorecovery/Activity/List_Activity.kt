/*
 * Lists the videos of one category, named by the "select" intent extra, in a three-column grid,
 * and lets the user restore the chosen ones into shared media storage, delete them through a media
 * store request, or play one full screen. MainViewModel is built from that category and publishes
 * the list through userMutableLiveData; each emission replaces ListRecyclerViewAdapter, which gets
 * the view model and the action buttons. The choice is kept in three companion lists that outlive
 * any single instance and are cleared after a restore, a confirmed delete or a back press.
 * onResume wires the buttons, and restore copies each chosen file through legacyPath and
 * createClose_1 into a folder picked by OS version and path text. play_video takes the first
 * chosen path and may show the interstitial that loadad preloaded before playback starts.
 */
package com.synevo.videorecovery.Activity

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.snackbar.Snackbar
import com.synevo.videorecovery.Adapter.ListRecyclerViewAdapter
import com.synevo.videorecovery.Class.AppClass_
import com.synevo.videorecovery.Class.GoogleMobileAdsConsentManager
import com.synevo.videorecovery.Class.MainViewModelFactory
import com.synevo.videorecovery.Class.Sharepreference_class
import com.synevo.videorecovery.Class.Video_Class
import com.synevo.videorecovery.Fragment.ScreenSlidePageFragment
import com.synevo.videorecovery.MainActivity
import com.synevo.videorecovery.R
import com.synevo.videorecovery.ViewModel.MainViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.URISyntaxException
import app.listeners.ItemClickListener
import toast.ToastMessage

/**
 * Screen class whose button handlers read and clear the shared companion selection lists, so these
 * lists must be set before restore, delete or play_video run.
 */
class List_Activity : AppCompatActivity() {
    /**
     * Points at the same list the current adapter shows, so setting check flags here changes what
     * the grid draws after notifyDataSetChanged.
     */
    var videoList: ArrayList<Video_Class> = ArrayList()
    /**
     * True while the device is in landscape, as reported to onConfigurationChanged; play_video
     * skips the native ad in that case.
     */
    var value = false
    lateinit var toolbar: Toolbar
    /**
     * True while the full-screen player is showing; onBackPressed then closes the player instead
     * of leaving the screen.
     */
    var videoPlaying: Boolean? = false
    lateinit var backLayout: LinearLayout
    lateinit var deleteButtons: LinearLayout

    lateinit var loaderLayout: LinearLayout
    var task2: String? = "after"

    lateinit var scanButton: Button
    lateinit var galleryButton: Button
    lateinit var scanText: TextView
    lateinit var loadingLayout: LinearLayout
    lateinit var recyclerView: RecyclerView
    lateinit var restoreLayout: LinearLayout
    lateinit var restoreButton: LinearLayout
    /**
     * Rebuilt on every list emission, so it stays null until the view model first publishes a
     * non-null list; callers use ?. for that reason.
     */
    var adapter: ListRecyclerViewAdapter? = null
    lateinit var sharedPreferencesv: SharedPreferences
    var viewModel: MainViewModel? = null
    lateinit var fullscreenVideoView: PlayerView

    lateinit var buyButton: LinearLayout

    /**
     * Built once in onCreate and released in onDestroy; the back press only stops it, so the same
     * player can play another video later.
     */
    lateinit var player: ExoPlayer
    private lateinit var rewardAdsLayout: LinearLayout
    lateinit var progressView: LottieAnimationView
    lateinit var template: TemplateView
    lateinit var nativeAdx: NativeAd
    /**
     * Filled by loadad when an ad loads and set back to null on failure or after dismissal, which
     * sends play_video down the path that plays at once.
     */
    private var interstitialAd: InterstitialAd? = null
    private lateinit var checkIcon: ImageView
    lateinit var scrollAd: LinearLayout
    /**
     * Target table for the restore inserts outside the trash category.
     */
    val extres: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    /**
     * Finds every view first, because the listeners and observers set up below, and those in
     * onResume, use the lateinit fields right away.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        template = findViewById<TemplateView>(R.id.my_templatelist)
        scrollAd = findViewById(R.id.scroll_ad)
        fullscreenVideoView = findViewById(R.id.video_view)
        backLayout = findViewById(R.id.back)
        checkIcon = findViewById<ImageView>(R.id.check)
        var back_btn = findViewById<ImageView>(R.id.image_main)
        rewardAdsLayout = findViewById(R.id.reward_ads_layout)
        toolbar = findViewById(R.id.toolbar)
        loadingLayout = findViewById(R.id.loading_layout) as LinearLayout
        scanButton = findViewById(R.id.scan_icon) as Button
        galleryButton = findViewById(R.id.gallery) as Button
        restoreButton = findViewById(R.id.restore_btn) as LinearLayout
        var dialog_txt = findViewById(R.id.txt_dialog) as TextView
        val v = findViewById<ImageView>(R.id.icon_v)

        // The tag mirrors the drawable so the select-all handler in onResume can tell the current
        // state; the screen always starts unchecked.
        checkIcon.setImageResource(R.drawable.uncheck_)
        checkIcon.tag = R.drawable.uncheck_

        scanText = findViewById(R.id.txt_scan)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        restoreLayout = findViewById(R.id.restore_layout)
        loaderLayout = findViewById(R.id.loaderlayout)

        progressView = findViewById(R.id.progressViews)
        deleteButtons = findViewById(R.id.delete_btns)
        buyButton = findViewById(R.id.buy_btn)
        // On API 34 and later, clearing both light-appearance masks asks for light system bar
        // icons over transparent bars, while the window still fits inside them.
        if (Build.VERSION.SDK_INT >= 34) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
            window.insetsController?.apply {
                setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
            }
            WindowCompat.setDecorFitsSystemWindows(window, true)

            window.setStatusBarColor(Color.TRANSPARENT);

            // Make status bar and nav bar transparent
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        player = ExoPlayer.Builder(this).build()
        MainActivity.myCondition = true
        setSupportActionBar(toolbar)
        val bundle = Bundle()
        bundle.putString("list", 1.toString())
        // Records one analytics event named "ListScreen" each time the screen is created.
        AppClass_.mFirebaseAnalytics.logEvent("ListScreen", bundle)
        task2 = "after"
        // setSupportActionBar has just run, so the !! here relies on the toolbar having been
        // installed.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        toolbar.navigationIcon
        toolbar.setNavigationOnClickListener(View.OnClickListener { finish() })
        // The restore folder shown elsewhere comes from preferences when the user picked one. In
        // that case a null stored path throws at the !!; otherwise it falls back to
        // Movies/RestoredVideosBox under external storage.
        val sharepreference = Sharepreference_class(this@List_Activity)
        var isCheck = sharepreference.isCheckedd
        if (isCheck) {
            var path = sharepreference.path
            ScreenSlidePageFragment.restore_Path = path!!
        } else {
            ScreenSlidePageFragment.restore_Path =
                Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_MOVIES + "/RestoredVideosBox/"
        }

        // Only reachable in the trash category, where the link is visible; it opens MainActivity
        // on top of this screen.
        scanText.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@List_Activity, MainActivity::class.java)
            startActivity(intent)
        })
        val intent = intent
        // The "select" extra is required: a missing value throws at the !! before any list is
        // loaded. "trash" also changes how restore works in onResume.
        val `as`: String = intent.getStringExtra("select")!!
        if (`as` == "trash") {
            scanText.visibility = View.VISIBLE
        } else {
            scanText.visibility = View.GONE
        }
        // The factory passes the category into the view model; ViewModelProvider hands back the
        // same instance across configuration changes, so the list survives a rotation.
        val factory: MainViewModelFactory = MainViewModelFactory(`as`)
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(MainViewModel::class.java)
        recyclerView.setHasFixedSize(true)
        // Three columns per row; setHasFixedSize tells the view that adapter changes do not change
        // its own size.
        val layoutManager = GridLayoutManager(applicationContext, 3)
        recyclerView.layoutManager = layoutManager

        videoList.clear()
        // A non-null list hides the loader and installs a new adapter with the list, the view
        // model and the four action views, so the adapter can show or hide them as items are
        // picked. A null emission puts the loader back and hides the grid, but leaves the old
        // adapter in place.
        viewModel?.userMutableLiveData?.observe(this, Observer {
            if (it != null) {
                loadingLayout.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                backLayout.visibility = View.VISIBLE
                adapter = ListRecyclerViewAdapter(this, `as`, it, viewModel!!, restoreButton, deleteButtons, buyButton, restoreLayout, ItemClickListener(this))
                videoList = it
                recyclerView.adapter = adapter
            } else {
                loadingLayout.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }
        })
        // Preloads an interstitial so one may be ready by the time play_video is first called.
        loadad()

    }

    /**
     * Runs on every return to the screen. Setting a listener replaces the one set before, so
     * handlers do not pile up; they are rebuilt each time with the category read again from the
     * intent.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        val intent = intent
        val `as`: String = intent.getStringExtra("select")!!

        // After returning with nothing chosen, for example after a restore has cleared the lists,
        // the delete and restore actions are hidden.
        if (List_Activity.Companion.selected_path.size == 0) {
            deleteButtons.visibility = View.GONE
            restoreButton.visibility = View.GONE
        }
        // Select-all toggle driven by the tag set in onCreate. With the tag at uncheck_, every
        // item in videoList gets setCheck(true) and the icon flips to check_; a second tap
        // reverses both.
        checkIcon.setOnClickListener(View.OnClickListener {
            if (checkIcon.tag.equals(R.drawable.check_)) {

                checkIcon.setImageResource(R.drawable.uncheck_)
                checkIcon.tag = R.drawable.uncheck_
                for (i in videoList.indices) {
                    videoList[i].setCheck(false)
                }

            } else if (checkIcon.tag.equals(R.drawable.uncheck_)) {
                for (i in videoList.indices) {
                    videoList[i].setCheck(true)
                }

                checkIcon.setImageResource(R.drawable.check_)
                checkIcon.tag = R.drawable.check_
            }
            // Redraws every cell so the changed check flags show.
            adapter?.notifyDataSetChanged()

        })

        // On Android 11 and later, the system shows its own confirmation for all URIs in
        // selected_img_list_uri, and the user's answer returns to onActivityResult.
        deleteButtons.setOnClickListener(View.OnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val deleteRequest =
                    MediaStore.createDeleteRequest(contentResolver, selected_img_list_uri)
                // request code 12 is handled in onActivityResult
                startIntentSenderForResult(
                    deleteRequest.intentSender,
                    12,
                    null,
                    0,
                    0,
                    0,
                    null
                )
            }
        })

        // Reads "token" from the "inapp" preferences, or an empty string if it is absent; the
        // subscription screen opens only when the stored value differs from the literal compared
        // here.
        buyButton.setOnClickListener(View.OnClickListener {
            val tokenPref = getSharedPreferences("inapp", MODE_PRIVATE)
            val inappToken = tokenPref.getString("token", "")
            if (!inappToken.equals("iap_token")) {
                val intent = Intent(this, SubscriptionActivity::class.java)
                startActivity(intent)

            }

        })
        // Chooses one of three restore paths. The trash category inserts into Downloads on Android
        // 13 and later. Other categories set RELATIVE_PATH on Android 10 and later, and below that
        // put a full path in DATA. Each path copies bytes only for files that still exist and only
        // when the insert returns a row URI.
        restoreButton.setOnClickListener(View.OnClickListener {
            if (`as` == "trash") {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Trash entries are treated as plain file paths; each existing file becomes a
                    // new Downloads row named after the file, with MIME type video/mp4, under the
                    // "Download" relative folder.
                    Log.d("selctvideoo", selected_path.toString())
                    if (List_Activity.Companion.selected_path.size != 0) {

                        selected_path.forEach { uri ->
                            Log.d("selctvideooooo",uri)

                            try {
                                Log.d("selctvideoooo", uri)
                                val file = File(uri)
                                if (file.exists()) {
                                    Log.d("selctvideoo", "saveChekkk")
                                    val values = ContentValues().apply {
                                        put(
                                            MediaStore.MediaColumns.DISPLAY_NAME,
                                            file.getName()
                                        )
                                        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                                        put(
                                            MediaStore.MediaColumns.RELATIVE_PATH, "Download"
                                        )
                                    }

                                    val uri_built =
                                        applicationContext?.getContentResolver()?.insert(
                                            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                                            values
                                        )
                                    if (uri_built != null) {
                                        createClose_1(uri_built, file)
                                    }
                                }


                            } catch (e: URISyntaxException) {
                                // An exception thrown while opening a stream is printed, and the
                                // loop goes on with the next path.
                                e.printStackTrace()
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                        // The selection is dropped after the loop whatever the outcome of each
                        // copy, and the view model's deleteItem_11 is then called for the trash
                        // list.
                        selected_path.clear()
                        selected_position.clear()
                        selected_img_list_uri.clear()
                        viewModel?.deleteItem_11()
                        ToastMessage.make(
                            this,
                            resources.getString(R.string.restore_video)
                        )
                            .show()
                        showDialog(resources.getString(R.string.restore_video))


                    } else {
                        Snackbar.make(findViewById<View>(android.R.id.content), "Please select Video", Snackbar.LENGTH_SHORT)
                            .show()


                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (List_Activity.Companion.selected_path.size != 0) {
                        for (m in List_Activity.Companion.selected_path.indices) {
                            try {
                                val uri: String? = List_Activity.Companion.selected_path.get(m)
                                val file = File(uri)
                                if (file.exists()) {
                                    if (uri != null) {
                                        // Order matters: "com.whatsapp" is a prefix of
                                        // "com.whatsapp.w4b", so a path like
                                        // ".../com.whatsapp.w4b/Media/a.mp4" must be tested first
                                        // or it would land in the Whatsapp folder instead of
                                        // Business Whatsapp.
                                        if (uri.contains("com.whatsapp.w4b")) {
                                            val values = ContentValues().apply {
                                                put(
                                                    MediaStore.MediaColumns.DISPLAY_NAME,
                                                    file.getName()
                                                )
                                                put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
                                                put(
                                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                                    "Movies/RestoredVideosBox/Business Whatsapp/"
                                                )
                                            }
                                            val uri_built =
                                                contentResolver.insert(extres, values)
                                            if (uri_built != null) {
                                                createClose_1(uri_built, file)
                                            }
                                        } else if (uri.contains("com.whatsapp")) {
                                            val values = ContentValues().apply {
                                                put(
                                                    MediaStore.MediaColumns.DISPLAY_NAME,
                                                    file.getName()
                                                )
                                                put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
                                                put(
                                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                                    "Movies/RestoredVideosBox/Whatsapp/"
                                                )
                                            }
                                            val uri_built =
                                                contentResolver.insert(extres, values)

                                            if (uri_built != null) {
                                                createClose_1(uri_built, file)
                                            }
                                        } else if (uri.contains("RestoredVideos_30sec")) {
                                            val values = ContentValues().apply {
                                                put(
                                                    MediaStore.MediaColumns.DISPLAY_NAME,
                                                    file.getName()
                                                )
                                                put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
                                                put(
                                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                                    "Movies/RestoredVideosBox/Preview/"
                                                )
                                            }
                                            val uri_built =
                                                contentResolver.insert(extres, values)
                                            if (uri_built != null) {
                                                createClose_1(uri_built, file)
                                            }
                                        } else {
                                            val values = ContentValues().apply {
                                                put(
                                                    MediaStore.MediaColumns.DISPLAY_NAME,
                                                    file.getName()
                                                )
                                                put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
                                                put(
                                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                                    "Movies/RestoredVideosBox/"
                                                )
                                            }
                                            val uri_built =
                                                contentResolver.insert(extres, values)
                                            if (uri_built != null) {
                                                createClose_1(uri_built, file)
                                            }
                                        }
                                    }
                                }
                            } catch (e: URISyntaxException) {
                                e.printStackTrace()
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        }

                        // Clears all three shared lists, so onResume and the adapter see an empty
                        // selection next time.
                        List_Activity.Companion.selected_path.clear()
                        List_Activity.Companion.selected_position.clear()
                        List_Activity.Companion.selected_img_list_uri.clear()
                        ToastMessage.make(
                            this,
                            resources.getString(R.string.restore_video)
                        )
                            .show()
                        showDialog(resources.getString(R.string.restore_video))

                    } else {
                        Snackbar.make(findViewById<View>(android.R.id.content), "Please select Video", Snackbar.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    // Below Android 10 there is no RELATIVE_PATH column, so each branch writes an
                    // absolute target path into DATA through legacyPath instead.
                    if (selected_path.size != 0) {
                        for (m in selected_path.indices) {
                            try {
                                val uri= selected_path.get(m)
                                // The stored path is URL-decoded before use, so a path such as
                                // ".../My%20Clip.mp4" is opened as ".../My Clip.mp4"; the
                                // substring tests below still use the raw text.
                                val file = File(Uri.decode(uri))
                                if (file.exists()) {
                                    if (uri != null) {
                                        if (uri.contains("com.whatsapp.w4b")) {
                                            val values = ContentValues()
                                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName())
                                            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
                                            values.put(MediaStore.MediaColumns.DATA, legacyPath("Movies/RestoredVideosBox/Business Whatsapp/", file))

                                            val uri_built = contentResolver.insert(extres, values)
                                            if (uri_built != null) {
                                                createClose_1(uri_built, file)
                                            }
                                        } else if (uri
                                                .contains("com.whatsapp")
                                        ) {
                                            val values = ContentValues()
                                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName())
                                            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
                                            values.put(MediaStore.MediaColumns.DATA, legacyPath("Movies/RestoredVideosBox/Whatsapp/", file))

                                            val uri_built = contentResolver.insert(extres, values)

                                            if (uri_built != null) {
                                                createClose_1(uri_built, file)
                                            }
                                        } else if (uri
                                                .contains("RestoredVideos_30sec")
                                        ) {
                                            val values = ContentValues()
                                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName())
                                            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
                                            values.put(MediaStore.MediaColumns.DATA, legacyPath("Movies/RestoredVideosBox/Preview/", file))

                                            val uri_built = contentResolver.insert(extres, values)
                                            if (uri_built != null) {
                                                createClose_1(uri_built, file)
                                            }
                                        } else {
                                            val values = ContentValues()
                                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName())
                                            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
                                            values.put(MediaStore.MediaColumns.DATA, legacyPath("Movies/RestoredVideosBox/", file))

                                            val uri_built = contentResolver.insert(extres, values)
                                            if (uri_built != null) {
                                                createClose_1(uri_built, file)
                                            }
                                        }
                                    }
                                }
                            } catch (e: URISyntaxException) {
                                e.printStackTrace()
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        }

                        selected_path.clear()
                        selected_position.clear()
                        selected_img_list_uri.clear()
                        ToastMessage.make(
                            this,
                            resources.getString(R.string.restore_video)
                        )
                            .show()
                        showDialog(resources.getString(R.string.restore_video))
                    } else {
                        Snackbar.make(findViewById<View>(android.R.id.content), "Please select Video", Snackbar.LENGTH_SHORT)
                            .show()
                    }
                }
            }

            // Redraws the grid so the cleared selection no longer shows as checked.
            adapter?.notifyDataSetChanged()
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // The player built in onCreate goes with the screen.
        player.release()
    }

    /**
     * Request code 12 is the delete confirmation sent from the delete button, and -1 is
     * Activity.RESULT_OK. After a confirmed delete the view model is told to drop the items, every
     * check flag is reset, the selection is cleared, and all three action buttons are hidden. A
     * cancel only shows a toast, and any other request code shows the grantdismiss snackbar.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        if (i == 12) {

            if (i2 == -1) {
                try {
                    // If the view model call throws, the grid is only refreshed, and the reset
                    // below still runs.
                    viewModel?.deleteItem_11()
                } catch (e: Exception) {
                    adapter?.notifyDataSetChanged()
                }

                for (i in videoList.indices) {
                    videoList[i].setCheck(false)
                }
                selected_position.clear()
                selected_path.clear()
                selected_img_list_uri.clear()
                // Goes through recyclerView.adapter with !!, so this requires that a list has
                // already been delivered and an adapter installed.
                recyclerView.adapter!!.notifyDataSetChanged()
                deleteButtons.visibility = View.GONE
                restoreButton.visibility = View.GONE
                buyButton.visibility = View.GONE
            } else {
                ToastMessage.make(this, resources.getString(R.string.pic_select))
                    .show()
            }
        } else {
            Snackbar.make(findViewById<View>(android.R.id.content), resources.getString(R.string.grantdismiss), Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Back has two meanings. While a video plays it tears down the player overlay and returns to
     * the grid, stopping but not releasing the player. Otherwise it clears the selection, opens
     * MainActivity and finishes this screen.
     */
    override fun onBackPressed() {
        AppClass_.currentActivity = null
        if (videoPlaying == true) {
            fullscreenVideoView.visibility = View.GONE
            template.visibility = View.GONE
            scrollAd.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            rewardAdsLayout.visibility = View.VISIBLE
            toolbar.visibility = View.VISIBLE
            buyButton.visibility = View.GONE
            restoreButton.visibility = View.GONE
            deleteButtons.visibility = View.GONE
            adapter?.notifyDataSetChanged()
            // Only selected_path is cleared in this branch; the position and URI lists keep their
            // entries.
            fullscreenVideoView.player?.stop()
            videoPlaying = false
            selected_path.clear()
        } else if (videoPlaying == false) {
            super.onBackPressed()
            selected_path.clear()
            selected_position.clear()
            selected_img_list_uri.clear()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

    }

    /**
     * Only called when the activity handles the change itself instead of being recreated; it
     * updates the landscape flag that play_video checks.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            value = true
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            value = false
        }
    }

    /**
     * Loads an interstitial only when the consent manager allows ad requests and the
     * "list_play_admob_inter" value in the "ADS" preferences is "1"; the default "0" means no
     * load. The result arrives asynchronously through the callback, so interstitialAd may still be
     * null when play_video runs.
     */
    fun loadad() {
        val pref = getSharedPreferences("ADS", MODE_PRIVATE)
        val source = pref.getString("list_play_admob_inter", "0")

        // getInstance(this) must return an instance, or the !! throws before any ad work.
        val consentManager = GoogleMobileAdsConsentManager.getInstance(this)!!
        if (consentManager.canRequestAds()) {
            MobileAds.initialize(this@List_Activity) { }
            Log.d("AAA", source + "   Ad was loaded.")
            if (source != null) {
                if (source.equals("1")) {
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(this,
                        "YOUR_INTERSTITIAL_AD_UNIT_ID",
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) {
                                Log.d("AAA", "Ad was loaded.")
                                interstitialAd = ad
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                interstitialAd = null
                            }
                        })
                }
            }

        }
    }

    /**
     * Plays the video at the first entry of selected_path, which must hold at least one path
     * because an empty list throws outside the ActivityNotFoundException catch. A native ad is
     * loaded into the template only when consent allows, "play_admob_native" is "1" and the screen
     * is in portrait; in the other cases the ad strip is hidden and the video view is shown.
     */
    fun play_video(b: ExoPlayer) {
        buyButton.visibility = View.GONE
        val pref = this.getSharedPreferences("ADS", MODE_PRIVATE)
        val animation = pref.getString("play_admob_native", "0")
        val consentManager = GoogleMobileAdsConsentManager.getInstance(this)!!
        if (consentManager.canRequestAds()) {
            MobileAds.initialize(this@List_Activity) { }
            if (animation != null) {
                if (animation.equals("1")) {
                    if (!value) {
                        scrollAd.visibility = View.VISIBLE

                        // The native ad is requested on each call, and the template is filled when
                        // the ad arrives; nativeAdx keeps the last ad delivered.
                        val adLoader: AdLoader =
                            AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
                                .forNativeAd { ad ->
                                    nativeAdx = ad
                                    template.setNativeAd(ad)
                                }
                                .build()
                        adLoader.loadAd(AdRequest.Builder().build())

                    } else {
                        scrollAd.visibility = View.GONE
                        fullscreenVideoView.visibility = View.VISIBLE
                    }
                } else {
                    scrollAd.visibility = View.GONE
                    fullscreenVideoView.visibility = View.VISIBLE
                }


            }
        }
        // When an interstitial is ready it is shown first, and playback starts only once it is
        // dismissed. If it fails to show, the ad is dropped, another is loaded and playback starts
        // all the same.
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
            interstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdClicked() {}
                    override fun onAdDismissedFullScreenContent() {
                        interstitialAd = null
                        try {
                            fullscreenVideoView.setVisibility(View.VISIBLE)
                            fullscreenVideoView.setPlayer(b)
                            // The path is turned into a URI and handed to the player given by the
                            // caller; prepare must come before play for playback to start.
                            val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(selected_path.get(0)))
                            b.setMediaItem(mediaItem)
                            b.prepare()
                            b.play()
                            // Picks are cleared visually while the player covers the grid, and the
                            // back press later clears selected_path.
                            for (i in videoList.indices) {
                                videoList[i].setCheck(false)
                            }
                            videoPlaying = true
                            rewardAdsLayout.visibility = View.VISIBLE
                            restoreButton.visibility = View.VISIBLE
                            deleteButtons.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                            toolbar.visibility = View.GONE

                            // After the ad is used up, another one is requested so the next play
                            // may show one too.
                            loadad()

                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(
                                this@List_Activity,
                                "There are no applications installed.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        // Playback starts just as when the ad is dismissed.
                        onAdDismissedFullScreenContent()
                    }


                    override fun onAdImpression() {}
                    override fun onAdShowedFullScreenContent() {
                    }
                }


        } else {
            // No interstitial ready, so playback starts at once with the same screen changes as
            // after a dismissal.
            try {
                fullscreenVideoView.setVisibility(View.VISIBLE)
                fullscreenVideoView.setPlayer(b)
                val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(selected_path.get(0)))
                b.setMediaItem(mediaItem)
                b.prepare()
                b.play()
                for (i in videoList.indices) {
                    videoList[i].setCheck(false)
                }
                videoPlaying = true
                rewardAdsLayout.visibility = View.VISIBLE
                restoreButton.visibility = View.VISIBLE
                deleteButtons.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                toolbar.visibility = View.GONE


            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this@List_Activity,
                    "There are no applications installed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Hides the two selection actions; show is its counterpart and makes them visible again.
     */
    fun gone() {
        deleteButtons.visibility = View.GONE
        restoreButton.visibility = View.GONE
    }

    fun show() {
        deleteButtons.visibility = View.VISIBLE
        restoreButton.visibility = View.VISIBLE
    }

    /**
     * Copies the file's bytes into the media store item at uri (just inserted by the restore).
     */
    /**
     * Below Android 10 the media store has no RELATIVE_PATH and takes the full path in DATA; the
     * folder under external storage is made first.
     */
    fun legacyPath(relativePath: String, file: File): String {
        // For example, relativePath "Movies/RestoredVideosBox/Whatsapp/" and file "a.mp4" give
        // "<external storage>/Movies/RestoredVideosBox/Whatsapp/a.mp4". The mkdirs result is not
        // checked, and an existing folder is fine.
        val dir = File(Environment.getExternalStorageDirectory(), relativePath)
        dir.mkdirs()
        return File(dir, file.name).absolutePath
    }

    /**
     * Writes into the media store row just inserted by restore. If openOutputStream returns null
     * nothing is copied and the inserted row stays. use closes both streams even when copyTo
     * throws, and a FileNotFoundException from opening the file goes back to the caller's catch.
     */
    fun createClose_1(uri: Uri, file: File) {
        contentResolver.openOutputStream(uri)?.use { outputStream ->
            FileInputStream(file).use { it.copyTo(outputStream) }
        }
    }

    /**
     * Modal confirmation in the app's dialog style; OK only dismisses it.
     */
    fun showDialog(text: String) {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Shared selection state. selected_path holds file paths used for restore and playback,
     * selected_img_list_uri holds the content URIs passed to the delete request, and
     * selected_position holds grid positions. Every clear in this class empties them together,
     * except the back press during playback, which clears only selected_path.
     */
    companion object {
        val selected_path: ArrayList<String> = ArrayList<String>()
        var selected_img_list_uri: ArrayList<Uri> = ArrayList<Uri>()

        val selected_position: ArrayList<Int> = ArrayList<Int>()

    }


}
