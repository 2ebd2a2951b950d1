package com.synevo.videorecovery

import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.synevo.videorecovery.Activity.List_Activity
import com.synevo.videorecovery.Class.Deldata.MyWorker
import com.synevo.videorecovery.Class.Scanners
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.File
import java.time.Duration
import java.util.Locale

/** The main screen's pages and the three scans on files the test places. */
@RunWith(RobolectricTestRunner::class)
class MainScreenScanTest {
    private lateinit var root: File

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        // Scanners is an AsyncTask: run its background part in line; progress and the result
        // still go through the main looper.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        allFilesAccess(true)
        // On a device the manifest's startup provider initialises WorkManager; Robolectric does not
        // install manifest providers, so each test gets a WorkManager of its own (in-memory
        // database, work run in line).
        val app = RuntimeEnvironment.getApplication()
        val config = Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        root = Environment.getExternalStorageDirectory()
        root.mkdirs()
        Scanners.folderImage.clear()
        Scanners.folderVideo.clear()
        Scanners.folderDoc.clear()
    }

    /** All-files access (MANAGE_EXTERNAL_STORAGE) is an app-op the user grants in settings. */
    private fun allFilesAccess(granted: Boolean) {
        // Environment.isExternalStorageManager() asks about the first external volume.
        ShadowEnvironment.addExternalDir("external")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    private fun place(relativePath: String, size: Int): File {
        val file = File(root, relativePath)
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(size))
        return file
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun openMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun scanned(activity: MainActivity, entry: Int): TextView {
        activity.findViewById<View>(entry).performClick()
        idle()
        return activity.findViewById(R.id.number_text)
    }

    /** Taps the result button and returns the List_Activity intent it started. */
    private fun openResults(activity: MainActivity, button: Int): Intent {
        activity.findViewById<View>(button).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(List_Activity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        return next
    }

    @Test
    fun mainScreenHoldsTheScanAndSettingsPages() {
        val activity = openMain()
        assertEquals(2, activity.pager.adapter!!.count)
        assertTrue(activity.findViewById<View>(R.id.video_scan).isShown)
        assertTrue(activity.findViewById<View>(R.id.share_layout) != null)
        // The scan page enqueued the backup worker, once and periodically.
        val work = WorkManager.getInstance(activity).getWorkInfosByTag(MyWorker::class.java.name).get()
        assertEquals(2, work.size)
        // Back goes through the page, whose flag lets the activity close.
        assertTrue(MainActivity.myCondition)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun videoScanCountsVideosAndOpensTheResults() {
        place("Movies/one.mp4", 2048)
        place("DCIM/Camera/two.3gp", 1024)
        place("Download/three.webm", 1024)
        place("Download/notes.txt", 500)
        place("Download/empty.mp4", 0)
        place("toplevel.mp4", 4096)

        val activity = openMain()
        val number = scanned(activity, R.id.video_scan)

        assertEquals(
            activity.getString(R.string.detect_videos) + " 3 " + activity.getString(R.string.size) + " (4.0 KB)",
            number.text.toString()
        )
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.video_scan).visibility)
        assertEquals(activity.getString(R.string.show_video),
            activity.findViewById<TextView>(R.id.video_scan_txt).text.toString())
        val results = openResults(activity, R.id.video_scan)
        assertEquals("Video", results.getStringExtra("select"))
        assertEquals(3, results.getIntExtra("size", -1))
        assertEquals(3, Scanners.folderImage.values.sumOf { it.size })
    }

    @Test
    fun recentScanCountsTrashedVideosAndOpensTheResults() {
        place("DCIM/.trashed-1700000000-clip.mp4", 1024)
        place("Files/.FileManagerRecycler/old.mp4", 2048)
        place("Files/.FileManagerRecycler/old.3gp", 2048)
        place("DCIM/plain.mp4", 4096)
        place("Movies/RestoredVideosNova/.trashed-restored.mp4", 4096)

        val activity = openMain()
        val number = scanned(activity, R.id.videorecent_scan)

        assertEquals(
            activity.getString(R.string.detect_videos) + " 2 " + activity.getString(R.string.size) + " (3.0 KB)",
            number.text.toString()
        )
        val results = openResults(activity, R.id.videorecent_scan)
        assertEquals("trash", results.getStringExtra("select"))
        assertEquals(2, results.getIntExtra("size", -1))
    }

    @Test
    fun recentScanReadsOnlyTheTrashFolderWhenItExists() {
        place("Android/.Trash/com.example/a.mp4", 1024)
        place("Android/.Trash/b.mp4", 1024)
        place("DCIM/.trashed-elsewhere.mp4", 4096)

        val activity = openMain()
        val number = scanned(activity, R.id.videorecent_scan)

        assertEquals(
            activity.getString(R.string.detect_videos) + " 2 " + activity.getString(R.string.size) + " (2.0 KB)",
            number.text.toString()
        )
        assertEquals(2, Scanners.folderVideo.values.sumOf { it.size })
        assertEquals("trash", openResults(activity, R.id.videorecent_scan).getStringExtra("select"))
    }

    @Test
    fun documentScanCountsDocumentsAndOpensTheResults() {
        place("Documents/report.pdf", 1024)
        place("Documents/sheet.xlsx", 1024)
        place("Download/archive.zip", 1024)
        place("Download/clip.mp4", 1024)

        val activity = openMain()
        // The scan page hides the document entry, but its mode still works.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.Doc_scan).visibility)
        val number = scanned(activity, R.id.Doc_scan)

        assertEquals(activity.getString(R.string.detected_doc) + " 3", number.text.toString())
        val results = openResults(activity, R.id.video_scan)
        assertEquals("Doc", results.getStringExtra("select"))
        assertEquals(3, results.getIntExtra("size", -1))
    }

    @Test
    fun nothingFoundShowsTheTextAndTheWayBack() {
        place("Download/notes.txt", 500)

        val activity = openMain()
        val number = scanned(activity, R.id.video_scan)

        assertEquals(activity.getString(R.string.no_found), number.text.toString())
        // The scanning row, left shown by an empty scan, holds nothing that still shows.
        val hug = activity.findViewById<ViewGroup>(R.id.hug)
        assertTrue((0 until hug.childCount).none { hug.getChildAt(it).visibility == View.VISIBLE })
        val back = activity.findViewById<View>(R.id.view_restore)
        assertEquals(View.VISIBLE, back.visibility)
        assertEquals(activity.getString(R.string.go_to_main),
            activity.findViewById<TextView>(R.id.view_restore_txt).text.toString())
        back.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAllFilesAccessThePermissionDialogAsks() {
        allFilesAccess(false)
        place("Movies/one.mp4", 2048)
        val activity = openMain()

        activity.findViewById<View>(R.id.video_scan).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Not cancelable: back leaves it open.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        // Nothing was scanned.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.number_text).visibility)

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.findViewById<View>(R.id.video_scan).performClick()
        idle()
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(again.isShowing)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.action)
        assertEquals("package:" + activity.packageName, request.intent.dataString)
        assertEquals(2296, request.requestCode)
    }
}
