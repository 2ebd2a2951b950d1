/*
 * Builds the app's home menu of scan and restore options, where each tap either starts a scan or
 * opens another screen once storage access is granted. A row's click listener writes the mode into
 * the shared companion field `select`. It then checks storage access through hasStoragePermission
 * and either calls startSelectedScan or shows perm_dialog. startSelectedScan hides the menu rows,
 * shows the Lottie animation and hands the clicked row's views to Scanners, or starts an activity
 * instead. onCreate may request a native ad when consent and the "ADS" preferences allow it, and
 * onConfigurationChanged hides the ad in landscape through the `value` flag. The view fields are
 * bound only in onCreateView, so anything that touches them must run after it.
 */
package com.synevo.videorecovery.Fragment

import callbacks.MessageDialogBuilder
import callbacks.DialogButton

import paths.PathBuilder

import text.DialogText

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.airbnb.lottie.LottieAnimationView
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.synevo.videorecovery.Activity.Show_RestoreActivity
import com.synevo.videorecovery.Class.AppClass_
import com.synevo.videorecovery.Class.Deldata.Audio_list
import com.synevo.videorecovery.Class.Deldata.MyWorker
import com.synevo.videorecovery.Class.GoogleMobileAdsConsentManager
import com.synevo.videorecovery.Class.Scanners
import com.synevo.videorecovery.Class.Sharepreference_class
import com.synevo.videorecovery.IOnBackPressed
import com.synevo.videorecovery.MainActivity
import com.synevo.videorecovery.R

import dev.shreyaspatil.MaterialDialog.MaterialDialog

import java.util.concurrent.TimeUnit

/**
 * Implements IOnBackPressed so the host can ask this page about back handling; the answer is the
 * shared MainActivity.myCondition flag, which onCreateView sets to true.
 */
class ScreenSlidePageFragment : Fragment(), IOnBackPressed {
    private lateinit var videoScan: LinearLayout
    private lateinit var videoRecentScan: LinearLayout
    private lateinit var viewRestore: LinearLayout
    private lateinit var whatsappScan: LinearLayout
    private lateinit var docScan: LinearLayout
    private lateinit var hug: LinearLayout
    var checknotify = false
    private lateinit var imageNav: ImageView
    private lateinit var videoScanButton: ImageView
    private lateinit var videoRecentScanButton: ImageView
    /**
     * Root of the inflated layout; the ad callback and onConfigurationChanged find the ad template
     * through it, so it must be assigned before either runs.
     */
    private lateinit var inflatedView: View
    private lateinit var numberText: TextView
    private lateinit var videoScanText: TextView
    private lateinit var videoRecentScanText: TextView
    private lateinit var viewRestoreText: TextView
    private lateinit var loadText: TextView
    private lateinit var animationView: LottieAnimationView
    /**
     * Request code given to ActivityCompat.requestPermissions below Android R; the result goes to
     * the activity passed in, not to this fragment.
     */
    val REQUEST_CODE = 333
    val IGNORE_BATTERY_OPTIMIZATION_REQUEST = 1002

    /**
     * True while the device is in landscape, as last reported to onConfigurationChanged; onCreate
     * reads it to choose between showing the logo and requesting a native ad.
     */
    var value: Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retrieve data from arguments, if necessary
        arguments?.let {
            val title = it.getString(ARG_TITLE)
            val bgColor = it.getInt(ARG_BG_COLOR)
        }



        // Pick the saved restore folder or the default one
        val sharepreference_class = Sharepreference_class(requireContext())
        val path1 = requireContext().getExternalFilesDir(null)!!.absolutePath
        // The !! means that if the flag is set but no path is stored, a NullPointerException is
        // thrown here.
        restore_Path = if (sharepreference_class.isCheckedd) {
            sharepreference_class.path!!
        } else {
            PathBuilder(1).toString()
        }
        // The ad is requested only when the consent manager allows ads and "main_admob_native"
        // equals "1"; the default "0" means a missing key disables it.
        val sharedPreferences = requireActivity().getSharedPreferences("ADS", Context.MODE_PRIVATE)
        val main_admob_native = sharedPreferences.getString("main_admob_native", "0")
        val consentManager = GoogleMobileAdsConsentManager.getInstance(requireContext())!!
        if (consentManager.canRequestAds()) {
            // Initialization runs asynchronously with an empty completion callback, and the ad
            // load below does not wait for it.
            MobileAds.initialize(requireContext()) {}
            if (main_admob_native != null) {
                if (main_admob_native == "1") {
                    if (value){
                        imageNav.visibility = View.VISIBLE
                        val template: TemplateView = inflatedView.findViewById(R.id.my_template_main)
                        template.visibility = View.GONE
                    }else{
                        // The unit id comes from AppClass_.main_admob_native. On success the logo
                        // image is swapped for the template; if no ad arrives, the callback never
                        // runs and both views keep their layout visibility.
                        val adLoader: AdLoader = AdLoader.Builder(
                            requireContext(),
                            AppClass_.main_admob_native
                        )
                            .forNativeAd { nativeAd ->
                                // Show the ad.
                                imageNav.visibility = View.GONE
                                val template: TemplateView = inflatedView.findViewById(R.id.my_template_main)
                                template.visibility = View.VISIBLE
                                // Default template style with no custom colors or fonts.
                                val styles =
                                    NativeTemplateStyle.Builder().build()
                                template.setStyles(styles)
                                template.setNativeAd(nativeAd)
                            }
                            .build()
                        // Sends the request; the ad arrives later through the forNativeAd callback
                        // above.
                        adLoader.loadAd(AdRequest.Builder().build())
                    }


                }
            }
        }

    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        inflatedView = inflater.inflate(R.layout.fragment_screen_slide_page, container, false)
        // onBackPressed returns this shared flag, so the host sees true once this page's view
        // exists.
        MainActivity.myCondition = true

        // Initialize views
        videoScan = inflatedView.findViewById(R.id.video_scan)
        videoRecentScan = inflatedView.findViewById(R.id.videorecent_scan)
        viewRestore = inflatedView.findViewById(R.id.view_restore)
        whatsappScan = inflatedView.findViewById(R.id.whatsapp_scan)
        docScan = inflatedView.findViewById(R.id.Doc_scan)
        imageNav = inflatedView.findViewById(R.id.imag_nav)
        videoScanButton = inflatedView.findViewById(R.id.video_scan_btn)
        videoRecentScanButton = inflatedView.findViewById(R.id.video_recentscan_btn)
        videoScanText = inflatedView.findViewById(R.id.video_scan_txt)
        videoRecentScanText = inflatedView.findViewById(R.id.video_recentscan_txt)
        viewRestoreText = inflatedView.findViewById(R.id.view_restore_txt)
        hug = inflatedView.findViewById(R.id.hug)
        numberText = inflatedView.findViewById(R.id.number_text)
        loadText = inflatedView.findViewById(R.id.load)
        animationView = inflatedView.findViewById(R.id.animation_view)


        // Pick the saved restore folder or the default one
        val sharepreference_class = Sharepreference_class(requireContext())
        // The default folder joins the storage root, the Movies directory and
        // "/RestoredVideosXen/", for example "/storage/emulated/0/" + "Movies" +
        // "/RestoredVideosXen/".
        restore_Path = if (sharepreference_class.isCheckedd) {
            sharepreference_class.path!!
        } else {
            val path1 = Environment.getExternalStorageDirectory().absolutePath + "/"
            val path2 = Environment.DIRECTORY_MOVIES
            val path3 = "/RestoredVideosXen/"
            "$path1$path2$path3"
        }

        return inflatedView
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Pick the saved restore folder or the default one
        val sharepreference_class = Sharepreference_class(requireContext())
        // The fragment lifecycle runs onCreate, then onCreateView, then onActivityCreated. This
        // assignment therefore replaces the value set in onCreate, and restore_Path is shared by
        // every instance.
        restore_Path = if (sharepreference_class.isCheckedd) {
            sharepreference_class.path!!
        } else {
            val path1 = Environment.getExternalStorageDirectory().absolutePath + "/"
            val path2 = Environment.DIRECTORY_MOVIES
            val path3 = "/RestoredVideosXen/"
            "$path1$path2$path3"
        }
        // "whats_btn" defaults to "show", so the row stays visible unless some other stored value
        // hides it.
        val sharedPreferences = requireContext().getSharedPreferences("Whats", Context.MODE_PRIVATE)
        // Logs a MainScreen analytics event each time the host activity is created.
        run {
            val bundle = Bundle()
            bundle.putString("main", "1")

            AppClass_.mFirebaseAnalytics.logEvent("MainScreen", bundle)
        }
        if (sharedPreferences.getString("whats_btn", "show") == "show") {
            whatsappScan.visibility = View.VISIBLE
        } else {
            whatsappScan.visibility = View.GONE
        }
        // `select` is set before the permission check because startSelectedScan reads it to pick
        // its branch. If access is missing, only the dialog appears and this listener does not
        // start the scan.
        videoRecentScan.setOnClickListener {
            select = "trash"
            if (hasStoragePermission()) startSelectedScan() else perm_dialog(requireActivity())
        }
        videoScan.setOnClickListener {
            select = "Video"
            if (hasStoragePermission()) startSelectedScan() else perm_dialog(requireActivity())
        }
        // The row is hidden here, so its listener can fire only if something else makes it visible
        // again.
        docScan.visibility = View.GONE
        docScan.setOnClickListener {
            select = "Doc"
            if (hasStoragePermission()) startSelectedScan() else perm_dialog(requireActivity())
        }
        // Cancelling all of the app's work before enqueueing keeps repeated activity creations
        // from stacking extra periodic MyWorker jobs. After that, one immediate run and one
        // periodic run at the 15-minute minimum interval are queued.
        val workManager = WorkManager.getInstance(requireContext())
        workManager.cancelAllWork()
        // The cast requires the fragment's context to be an Activity and throws ClassCastException
        // otherwise.
        val workManager2 = WorkManager.getInstance(getContext() as Activity)
        val request = OneTimeWorkRequest.from(MyWorker::class.java)
        workManager2.enqueue(request)
        val request2 = PeriodicWorkRequest.Builder(MyWorker::class.java, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS).build()
        workManager2.enqueue(request2)
        whatsappScan.setOnClickListener {
            select = "whats"
            if (hasStoragePermission()) startSelectedScan() else perm_dialog(requireActivity())
        }


        viewRestore.setOnClickListener {
            select = "restore"
            if (hasStoragePermission()) startSelectedScan() else perm_dialog(requireActivity())

        }


    }

    /**
     * Shows a dialog that can't be dismissed by tapping outside it. ALLOW calls requestPermission
     * with the given activity and then dismisses; DENY only dismisses. The dialog is shown only
     * while the activity is not finishing, so no window is attached to an activity that is going
     * away.
     */
    fun perm_dialog(context: Activity) {
        val builder = MessageDialogBuilder(requireActivity())
        builder.title = DialogText(2)
        builder.message = DialogText(1)
        builder.isCancelable = false
        builder.positiveButton = DialogButton("ALLOW") { dialogInterface, _ ->
            requestPermission(context)
            dialogInterface.dismiss()
        }
        builder.negativeButton = DialogButton("DENY") { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        val built: MaterialDialog = builder.build()
        if (!context.isFinishing) {
            // A builder that produced no dialog fails here with an explicit NullPointerException
            // message.
            val dialog = built.mDialog
                ?: throw NullPointerException("Called method on null Dialog. Create dialog using `Builder` before calling on Dialog")
            dialog.show()
        }
    }

    /**
     * Uses Dexter to request the two legacy storage permissions and starts the selected scan only
     * when every one is granted. When a rationale is due, it continues the request without showing
     * any explanation.
     */
    private fun requestStoragePermission() {
        Dexter.withContext(activity)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        startSelectedScan()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * From API 30 (Android R) on, only all-files access counts. Below that, read and write must
     * both be granted; for example, read granted and write denied returns false.
     */
    private fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            val result = ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
            val result1= ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            result== PackageManager.PERMISSION_GRANTED&& result1==
                    PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Dispatches on `select`. "trash", "Video" and "Doc" swap the menu for the progress UI and
     * start Scanners with that mode string, while "whats" and "restore" open activities. Any other
     * value, such as the initial empty string, does nothing.
     */
    private fun startSelectedScan() {
        if (select=="trash"){
            val bundle = Bundle()
            bundle.putString("trash", "1")

            AppClass_.mFirebaseAnalytics.logEvent("Recentlydeleted", bundle)
            // Resets the counter to "0" items and "(0 B)" so no figures from an earlier scan stay
            // on screen while the new one starts.
            numberText.visibility = View.VISIBLE
            numberText.text =
                getString(R.string.detect_videos) + " 0 " + getString(R.string.size) + " (0 B) "
            videoScan.visibility = View.GONE
            videoRecentScan.visibility = View.GONE
            docScan.visibility = View.GONE
            imageNav.setImageResource(R.drawable.app_logo_dark)
            animationView.visibility = View.VISIBLE
            loadText.visibility = View.GONE
            viewRestore.visibility = View.GONE
            whatsappScan.visibility = View.GONE
            // Hands the scan the recently-deleted row with its button and label, along with the
            // progress views and the hidden rows.
            Scanners(
                requireContext(), "trash", whatsappScan, imageNav,
                numberText, videoRecentScan, videoRecentScanButton, videoRecentScanText,
                animationView, loadText, viewRestore, viewRestoreText, 0,
                hug
            ).execute()
        }else{
            if (select == "Video") {
                run {
                    val bundle = Bundle()
                    bundle.putString("video", "1")
                    AppClass_.mFirebaseAnalytics.logEvent("Video_Scan", bundle)
                }

                numberText.visibility = View.VISIBLE
                numberText.text = getString(R.string.detect_videos) + " 0 " + getString(R.string.size) + " (0 B) "
                videoScan.visibility = View.GONE
                videoRecentScan.visibility = View.GONE
                docScan.visibility = View.GONE
                imageNav.setImageResource(R.drawable.app_logo_dark)
                animationView.visibility = View.VISIBLE
                loadText.visibility = View.GONE
                viewRestore.visibility = View.GONE
                whatsappScan.visibility = View.GONE
                Scanners(
                    requireContext(),
                    "Video",
                    whatsappScan,
                    imageNav,
                    numberText,
                    videoScan,
                    videoScanButton,
                    videoScanText,
                    animationView,
                    loadText,
                    viewRestore,
                    viewRestoreText,
                    0,
                    hug
                ).execute()
            } else if (select == "Doc") {
                // This branch passes docScan where the others pass whatsappScan, and reuses the
                // video row's button and label.
                run {
                    val bundle = Bundle()
                    bundle.putString("doc", "1")
                    AppClass_.mFirebaseAnalytics.logEvent("Document_Scan", bundle)
                }

                numberText.visibility = View.VISIBLE
                numberText.text = getString(R.string.detect_videos) + " 0 " + getString(R.string.size) + " (0 B) "
                videoScan.visibility = View.GONE
                imageNav.setImageResource(R.drawable.app_logo_dark)
                animationView.visibility = View.VISIBLE
                loadText.visibility = View.GONE
                viewRestore.visibility = View.GONE
                whatsappScan.visibility = View.GONE
                docScan.visibility = View.GONE
                Scanners(
                    requireContext(),
                    "Doc",
                    docScan,
                    imageNav,
                    numberText,
                    videoScan,
                    videoScanButton,
                    videoScanText,
                    animationView,
                    loadText,
                    viewRestore,
                    viewRestoreText,
                    0,
                    hug
                ).execute()
            } else if (select == "whats") {
                val bundle = Bundle()
                bundle.putString("whats", "1")
                AppClass_.mFirebaseAnalytics.logEvent("Whats_Delete", bundle)
                // Opens Audio_list with the extra "check" set to "del".
                val i = Intent(getContext() as Activity, Audio_list::class.java)
                i.putExtra("check", "del")
                startActivity(i)
            } else if (select == "restore") {
                val bundle = Bundle()
                bundle.putString("restore", "1")
                AppClass_.mFirebaseAnalytics.logEvent("ViewRestore", bundle)
                // The "Show" extra tells Show_RestoreActivity to open its list. NEW_TASK with
                // CLEAR_TOP removes any activities above an existing instance in its task, and
                // NO_ANIMATION skips the transition.
                val intent = Intent(getContext(), Show_RestoreActivity::class.java)
                intent.putExtra("Show", "view_list")
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }

    }


    /**
     * On Android R and newer, opens this app's all-files-access settings page through a
     * "package:<name>" URI, for example "package:com.synevo.videorecovery". If that launch throws,
     * it falls back to the general all-files-access list. Either result reaches the activity with
     * request code 2296. Older versions show the runtime dialog for read and write instead.
     */
    fun requestPermission(context: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data = Uri.parse(String.format("package:%s",
                    context.packageName))
                context.startActivityForResult(intent, 2296)
            } catch (e: Exception) {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                context.startActivityForResult(intent, 2296)
            }
        } else {
            ActivityCompat.requestPermissions(context,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_CODE)
        }
    }





    /**
     * Returns the shared MainActivity flag instead of state held by this instance.
     */
    override fun onBackPressed() = MainActivity.myCondition
    /**
     * Landscape sets `value`, shows the logo and hides the ad template. Portrait only clears
     * `value`, so the template stays hidden until onCreate runs again and a new ad loads.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when(newConfig.orientation){
            Configuration.ORIENTATION_LANDSCAPE -> {
                value=true
                imageNav = inflatedView.findViewById(R.id.imag_nav)
                imageNav.visibility = View.VISIBLE
                val template: TemplateView = inflatedView.findViewById(R.id.my_template_main)
                template.visibility = View.GONE
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                value=false
            }
        }
    }


    /**
     * restore_Path and select are shared by every instance and can be read by other classes.
     * restore_Path is lateinit, so reading it before any onCreate has run throws.
     */
    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_BG_COLOR = "arg_bg_color"
        lateinit var restore_Path: String
        var select = ""

        /**
         * Stores the title and background color in the arguments bundle, which onCreate reads
         * back.
         */
        @JvmStatic
        fun newInstance(title: String, bgColor: Int): ScreenSlidePageFragment {
            val fragment = ScreenSlidePageFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putInt(ARG_BG_COLOR, bgColor)
            fragment.arguments = args
            return fragment
        }
    }
}
