/*
 * Drives the results screen, List_Activity, under Robolectric against real files on the emulated
 * external storage and a media store content provider registered for the test. Each test writes
 * files with place, records them in one of the static Scanners maps with found, and that map is
 * what the screen lists. It then opens the screen in a mode given by the select extra and taps
 * grid cells through their view holders. Selection state lives in static lists on List_Activity
 * and in the Scanners maps, so setUp clears them before every test and tearDown resets the billing
 * answer flag. Results are read back from the file system, the provider's DATA and RELATIVE_PATH
 * columns, toasts and started intents.
 */
package com.synevo.videorecovery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.android.billingclient.api.BillingClient
import com.synevo.videorecovery.Activity.List_Activity
import com.synevo.videorecovery.Activity.SubscriptionActivity
import com.synevo.videorecovery.Adapter.ListRecyclerViewAdapter
import com.synevo.videorecovery.Class.Scanners
import com.synevo.videorecovery.Class.Video_Class
import hoststubs.MediaStoreProvider
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The results grid, its selection, restore, delete and the subscription screen. */
@RunWith(RobolectricTestRunner::class)
class ResultsScreenTest {
    /**
     * External storage root; every placed file and every expected copy is resolved from it.
     */
    private lateinit var root: File
    /**
     * Read afresh on each use, so it names the application of the test now running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Routes media store queries, inserts and deletes made through the content resolver to the
        // test provider, so restores and deletes act on real rows.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStoreProvider.AUTHORITY)
        // MainViewModel.uriconvert is an AsyncTask: run its background part in line.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        // Robolectric backs this with a directory on the host; mkdirs makes sure it exists before
        // files are placed.
        root = Environment.getExternalStorageDirectory()
        root.mkdirs()
        // These maps and lists are static. Without clearing them, a file or selection from an
        // earlier test would show in this one's grid or be restored or deleted with it.
        Scanners.folderImage.clear()
        Scanners.folderVideo.clear()
        Scanners.folderDoc.clear()
        List_Activity.selected_path.clear()
        List_Activity.selected_position.clear()
        List_Activity.selected_img_list_uri.clear()
    }

    @After
    fun tearDown() {
        // Reset so a paid billing answer set by one test does not carry into the tests after it.
        BillingClient.answerPaidForTest = false
    }

    /**
     * Writes 3000 bytes where byte i is (i * 7 + seed) cut to 8 bits. With seed 1, byte 0 is 1 and
     * byte 37 is 260, which wraps to 4. Different seeds give different contents, so a copy can be
     * matched to its source byte for byte. Parent folders are created as needed.
     */
    private fun place(relativePath: String, seed: Int = 0): File {
        val file = File(root, relativePath)
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(3000) { (it * 7 + seed).toByte() })
        return file
    }

    /** What a scan leaves behind: the found files grouped by folder in the Scanners map. */
    private fun found(map: HashMap<String?, ArrayList<Video_Class>>, vararg files: File) {
        for (file in files) {
            // Keyed by the parent directory path; every entry gets the same size text and number,
            // whatever the file holds.
            map.getOrPut(file.parent) { ArrayList() }.add(Video_Class(file.absolutePath, "3 KB", 3f))
        }
    }

    private fun idle() {
        // Advances the paused main looper's clock by 500 ms and runs every task due in that
        // window, so posted UI work and delayed callbacks have happened before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun open(select: String): List_Activity {
        val intent = Intent(context, List_Activity::class.java).putExtra("select", select)
        // setup runs create, start, post-create, resume and visible, so the grid is laid out and
        // its holders can be found.
        val activity = Robolectric.buildActivity(List_Activity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun tap(activity: List_Activity, file: File) {
        val adapter = activity.adapter!!
        // Positions come from the adapter's list, whose order follows the map rather than the
        // order the files were placed; -1 means the file is not shown, and the lookup below then
        // fails.
        val position = adapter.mList.indexOfFirst { it.path == file.absolutePath }
        // Only holders bound on screen are returned; a null here fails the cast, so the file must
        // be among the laid-out cells.
        val holder = activity.recyclerView.findViewHolderForAdapterPosition(position) as ListRecyclerViewAdapter.ViewHolder
        // Taps the cell's image view, then idles so any work the tap posts has run before the
        // caller asserts.
        holder.image.performClick()
        idle()
    }

    private fun dataOf(uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use {
            if (it.moveToFirst()) it.getString(0) else null
        }

    private fun shownPaths(activity: List_Activity) = activity.adapter!!.mList.map { it.path }

    @Test
    fun tapOnAVideoSelectsItShowsTheButtonsAndPlaysIt() {
        val first = place("DCIM/Camera/first.mp4", 1)
        val second = place("DCIM/Camera/second.mp4", 2)
        // In these tests the Video screen is fed from the folderImage map.
        found(Scanners.folderImage, first, second)
        val activity = open("Video")
        // Compared as sets, since the order comes from a hash map.
        assertEquals(setOf(first.absolutePath, second.absolutePath), shownPaths(activity).toSet())
        // Nothing is selected yet, so restore is hidden.
        assertEquals(View.GONE, activity.restoreButton.visibility)

        tap(activity, second)

        assertEquals(listOf(second.absolutePath), List_Activity.selected_path)
        // The stored position is the adapter index of the tapped cell, not the order the files
        // were placed in.
        assertEquals(listOf(shownPaths(activity).indexOf(second.absolutePath)), List_Activity.selected_position)
        assertEquals(1, List_Activity.selected_img_list_uri.size)
        // The selection holds a media store uri whose DATA column points back at the tapped file.
        assertEquals(second.absolutePath, dataOf(List_Activity.selected_img_list_uri[0]))
        assertEquals(View.VISIBLE, activity.restoreButton.visibility)
        assertEquals(View.VISIBLE, activity.deleteButtons.visibility)
        // The tapped video plays; back stops it and returns to the grid.
        assertEquals(true, activity.videoPlaying)
        assertEquals(View.VISIBLE, activity.fullscreenVideoView.visibility)
        assertEquals(View.GONE, activity.recyclerView.visibility)
        activity.onBackPressed()
        assertEquals(false, activity.videoPlaying)
        assertEquals(View.VISIBLE, activity.recyclerView.visibility)
        // Leaving playback also drops the selection the tap made.
        assertTrue(List_Activity.selected_path.isEmpty())

        // The next video tapped is the only one a delete would take.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        tap(activity, first)
        // Still one uri: the uri from the first tap is not kept beside the new one.
        assertEquals(1, List_Activity.selected_img_list_uri.size)
        assertEquals(first.absolutePath, dataOf(List_Activity.selected_img_list_uri[0]))
    }

    @Test
    fun tapOnADocumentTogglesItsSelection() {
        val pdf = place("Documents/report.pdf")
        found(Scanners.folderDoc, pdf)
        // Doc mode reads the folderDoc map.
        val activity = open("Doc")

        tap(activity, pdf)
        // A document tap toggles its check flag and starts no playback.
        assertTrue(activity.adapter!!.mList[0].check)
        assertEquals(listOf(pdf.absolutePath), List_Activity.selected_path)
        assertEquals(listOf(0), List_Activity.selected_position)
        assertEquals(View.VISIBLE, activity.restoreButton.visibility)
        assertEquals(View.VISIBLE, activity.deleteButtons.visibility)
        assertEquals(false, activity.videoPlaying)

        // A second tap on the same cell undoes every part of the first: the flag, both lists and
        // both buttons.
        tap(activity, pdf)
        assertFalse(activity.adapter!!.mList[0].check)
        assertTrue(List_Activity.selected_path.isEmpty())
        assertTrue(List_Activity.selected_position.isEmpty())
        assertEquals(View.GONE, activity.restoreButton.visibility)
        assertEquals(View.GONE, activity.deleteButtons.visibility)
    }

    @Test
    fun checkIconMarksAndUnmarksEveryItemShown() {
        val files = arrayOf(place("DCIM/a.mp4"), place("DCIM/b.mp4"))
        found(Scanners.folderImage, *files)
        val activity = open("Video")
        // The check icon is one view outside the grid, not a cell.
        val check = activity.findViewById<View>(R.id.check)

        // The first click marks every shown item and the second clears them all; only the flags
        // are checked here, not the selection lists.
        check.performClick()
        assertTrue(activity.adapter!!.mList.all { it.check })
        check.performClick()
        assertTrue(activity.adapter!!.mList.none { it.check })
    }

    @Test
    fun closingTheScreenReleasesItsPlayer() {
        val intent = Intent(context, List_Activity::class.java).putExtra("select", "Video")
        // No files are placed, so the screen opens on empty maps; it still has a player to
        // release.
        val controller = Robolectric.buildActivity(List_Activity::class.java, intent).setup()

        // Runs the screen through the full closing sequence; the player must be released once
        // destroy has run.
        controller.pause().stop().destroy()

        assertTrue(controller.get().player.isReleased)
    }

    @Test
    fun restoreCopiesTheSelectedVideosIntoTheMediaStoreFolders() {
        val camera = place("DCIM/Camera/camera.mp4", 3)
        val whatsapp = place("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/wa.mp4", 4)
        val business = place("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video/biz.mp4", 5)
        val preview = place("Movies/RestoredVideos_30sec/clip.mp4", 6)
        found(Scanners.folderImage, camera, whatsapp, business, preview)
        val activity = open("Video")
        // Each tap adds its file, so all four sources are selected before restore.
        for (file in listOf(camera, whatsapp, business, preview)) tap(activity, file)

        activity.restoreButton.performClick()
        idle()

        // Destination root under Movies. Each source lands in the subfolder paired with it below:
        // the camera file at the top, the two Android/media files in their own folders, and the
        // RestoredVideos_30sec file in Preview.
        val box = File(root, "Movies/RestoredVideosBox")
        for ((source, copy) in listOf(
            camera to File(box, "camera.mp4"),
            whatsapp to File(box, "Whatsapp/wa.mp4"),
            business to File(box, "Business Whatsapp/biz.mp4"),
            preview to File(box, "Preview/clip.mp4")
        )) {
            assertTrue(copy.path, copy.exists())
            assertArrayEquals(source.readBytes(), copy.readBytes())
            // The copy is an item of the media store's video collection.
            val cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.RELATIVE_PATH),
                MediaStore.MediaColumns.DATA + "=?", arrayOf(copy.absolutePath), null
            )!!
            assertTrue(cursor.moveToFirst())
            // RELATIVE_PATH is the copy's folder relative to storage, with a trailing slash; for
            // clip.mp4 that is Movies/RestoredVideosBox/Preview/.
            assertEquals(copy.parentFile!!.relativeTo(root).path + "/", cursor.getString(0))
            cursor.close()
        }
        assertEquals(context.getString(R.string.restore_video), ShadowToast.getTextOfLatestToast())
        // A finished restore empties all three selection lists.
        assertTrue(List_Activity.selected_path.isEmpty())
        assertTrue(List_Activity.selected_position.isEmpty())
        assertTrue(List_Activity.selected_img_list_uri.isEmpty())
    }

    @Test
    fun restoreWithNothingSelectedCopiesNothing() {
        val camera = place("DCIM/Camera/camera.mp4")
        found(Scanners.folderImage, camera)
        val activity = open("Video")

        activity.restoreButton.performClick()
        idle()

        // With an empty selection, restore does not even create the destination folder.
        assertFalse(File(root, "Movies/RestoredVideosBox").exists())
    }

    @Test
    fun trashRestoreGoesToDownload() {
        // The .trashed- prefix is what the trash rules in ScannerRulesTest accept.
        val trashed = place("DCIM/.trashed-1700000000-holiday.mp4", 8)
        // Trash mode reads the folderVideo map.
        found(Scanners.folderVideo, trashed)
        val activity = open("trash")
        tap(activity, trashed)

        activity.restoreButton.performClick()
        idle()

        // Trash restores go to Download under the same file name, not into the box folder.
        val copy = File(root, "Download/.trashed-1700000000-holiday.mp4")
        assertArrayEquals(trashed.readBytes(), copy.readBytes())
    }

    @Test
    fun confirmedDeleteRemovesTheFilesAndTheGridEntries() {
        val keep = place("DCIM/Camera/keep.mp4", 1)
        val gone = place("DCIM/Camera/gone.mp4", 2)
        found(Scanners.folderImage, keep, gone)
        val activity = open("Video")
        tap(activity, gone)

        activity.deleteButtons.performClick()
        // Delete goes through an IntentSender request with code 12 instead of removing the file at
        // once.
        val request = shadowOf(activity).lastIntentSenderRequest
        assertEquals(12, request.requestCode)
        // confirmDeleteRequest grants the pending request on the provider side and reports one
        // affected row.
        assertEquals(1, MediaStoreProvider.confirmDeleteRequest(context, request.intentSender))
        // Delivers the approval to the screen as the result for the same request code; the grid,
        // lists and buttons below are checked after it.
        shadowOf(activity).callOnActivityResult(12, Activity.RESULT_OK, null)
        idle()

        assertFalse(gone.exists())
        assertTrue(keep.exists())
        // Only the unselected file is left, both in the adapter's list and in its item count.
        assertEquals(listOf(keep.absolutePath), shownPaths(activity))
        assertEquals(1, activity.recyclerView.adapter!!.itemCount)
        assertTrue(List_Activity.selected_path.isEmpty())
        assertTrue(List_Activity.selected_img_list_uri.isEmpty())
        assertEquals(View.GONE, activity.deleteButtons.visibility)
        assertEquals(View.GONE, activity.restoreButton.visibility)
    }

    @Test
    fun selectAllThenDeleteTakesEveryItemAndADocumentItself() {
        val videos = arrayOf(place("DCIM/a.mp4", 1), place("DCIM/b.mp4", 2), place("DCIM/c.mp4", 3))
        found(Scanners.folderImage, *videos)
        val activity = open("Video")

        // Alluriconvert with "select" builds uris for every shown item, and, as the next lines
        // show, one delete request covers all three.
        activity.viewModel!!.Alluriconvert(activity, "select")
        idle()
        // Compared through DATA, since the uri order follows the map.
        assertEquals(videos.map { it.absolutePath }.toSet(), List_Activity.selected_img_list_uri.map { dataOf(it) }.toSet())
        assertEquals(3, MediaStoreProvider.confirmDeleteRequest(context, shadowOf(activity).lastIntentSenderRequest.intentSender))
        assertTrue(videos.none { it.exists() })

        // A file the video collection does not hold is registered as it is, so its row deletes it.
        List_Activity.selected_img_list_uri.clear()
        // The uri list is static, so it was cleared of the three video uris first; the document's
        // request below covers the PDF alone.
        val pdf = place("Documents/report.pdf")
        found(Scanners.folderDoc, pdf)
        // A second screen in Doc mode; the first one is left open.
        val docs = open("Doc")
        tap(docs, pdf)
        docs.deleteButtons.performClick()
        assertEquals(1, MediaStoreProvider.confirmDeleteRequest(context, shadowOf(docs).lastIntentSenderRequest.intentSender))
        assertFalse(pdf.exists())
    }

    @Test
    fun refusedDeleteKeepsTheFile() {
        val video = place("DCIM/Camera/video.mp4")
        found(Scanners.folderImage, video)
        val activity = open("Video")
        tap(activity, video)

        activity.deleteButtons.performClick()
        // Declining the request keeps the file and its grid entry, and the pic_select toast is
        // shown.
        shadowOf(activity).callOnActivityResult(12, Activity.RESULT_CANCELED, null)
        idle()

        assertTrue(video.exists())
        assertEquals(listOf(video.absolutePath), shownPaths(activity))
        assertEquals(context.getString(R.string.pic_select), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Clicks buy on the results screen, checks that it started SubscriptionActivity, and builds
     * that activity from the same intent so any extras carry over.
     */
    private fun openSubscription(activity: List_Activity): SubscriptionActivity {
        activity.buyButton.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, started.component!!.className)
        val subscription = Robolectric.buildActivity(SubscriptionActivity::class.java, started).setup().get()
        idle()
        return subscription
    }

    /**
     * The purchase token is kept in the private inapp preferences under token; null means no
     * purchase was recorded.
     */
    private fun token(): String? = context.getSharedPreferences("inapp", Context.MODE_PRIVATE).getString("token", null)

    @Test
    fun buyOpensTheSubscriptionAndAnUnpaidAnswerWritesNoToken() {
        val activity = open("Video")
        val subscription = openSubscription(activity)

        // With answerPaidForTest left false, the billing answer to sub_buy is unpaid.
        subscription.findViewById<View>(R.id.sub_buy).performClick()
        idle()

        assertNull(token())
        assertFalse(subscription.isFinishing)
    }

    @Test
    fun onlyAPaidAnswerWritesTheToken() {
        // Set before the screens open; tearDown puts it back.
        BillingClient.answerPaidForTest = true
        val activity = open("Video")
        val subscription = openSubscription(activity)

        subscription.findViewById<View>(R.id.sub_buy).performClick()
        idle()

        // A paid answer stores the iap_token value and closes the subscription screen.
        assertEquals("iap_token", token())
        assertTrue(subscription.isFinishing)
        // Once bought, the buy button opens nothing.
        activity.buyButton.performClick()
        // nextStartedActivity is null when no activity was started since the last one was taken.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
