package com.synevo.videorecovery

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.VideoView
import org.robolectric.RuntimeEnvironment
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import com.synevo.videorecovery.Activity.Show_RestoreActivity
import hoststubs.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowVideoView
import java.io.File
import java.time.Duration

/** Show_RestoreActivity "view_list" lists the restored files and opens them. */
@RunWith(RobolectricTestRunner::class)
class RestoredFilesViewerTest {
    private lateinit var root: File

    @Before
    fun setUp() {
        // Registers MediaStoreProvider under its authority, so the activity's media store queries
        // and delete requests reach it in this test.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStoreProvider.AUTHORITY)
        root = Environment.getExternalStorageDirectory()
        root.mkdirs()
        // selected_p is static and outlives a test; it is cleared so
        // tappingAVideoOpensTheDialogAndShareSendsItsContentUri sees only the path it taps.
        Show_RestoreActivity.selected_p.clear()
        // FileProvider caches its roots statically, while every Robolectric test has its own
        // external storage folder.
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        (cache.get(null) as HashMap<*, *>).clear()
    }

    private fun place(relativePath: String): File {
        val file = File(root, relativePath)
        file.parentFile!!.mkdirs()
        // 4096 bytes of varied content, so the placed file is never empty.
        file.writeBytes(ByteArray(4096) { it.toByte() })
        return file
    }

    private fun idle() {
        // Runs main looper work due within the next 500 ms, so posted and briefly delayed UI
        // updates have landed before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun openViewer(): ActivityController<Show_RestoreActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), Show_RestoreActivity::class.java)
            .putExtra("Show", "view_list")
        // setup() takes the activity through create, start, post-create, resume and visible.
        val controller = Robolectric.buildActivity(Show_RestoreActivity::class.java, intent).setup()
        idle()
        return controller
    }

    private fun choose(activity: Show_RestoreActivity, position: Int) {
        // Position 0 is the video list and 1 the document list, as the selectx checks in
        // listsRestoredVideosAndDocuments show.
        activity.findViewById<Spinner>(R.id.your_spinner_id).setSelection(position)
        idle()
    }

    /**
     * A hidden list or one without an adapter counts as showing nothing, so the empty cases never
     * read the adapter's list.
     */
    private fun shownPaths(activity: Show_RestoreActivity): List<String> =
        if (activity.recyclerView.visibility == View.VISIBLE && activity.recyclerView.adapter != null)
            activity.adapter.mList.toList() else emptyList()

    @Test
    fun listsRestoredVideosAndDocuments() {
        val video = place("Movies/RestoredVideosXen/clip.mp4")
        // A video outside a RestoredVideos folder must not be listed.
        place("Movies/Elsewhere/other.mp4")
        val pdf = place("Movies/RestoredVideosNova/report.pdf")
        // An mp3 belongs to neither the video list nor the document list.
        place("Movies/RestoredVideosNova/song.mp3")

        val activity = openViewer().get()
        assertEquals(listOf(video.absolutePath), shownPaths(activity))
        assertEquals(View.GONE, activity.anim_view.visibility)
        assertEquals("Video", activity.adapter.selectx)

        choose(activity, 1)
        assertEquals(listOf(pdf.absolutePath), shownPaths(activity))
        assertEquals("Doc", activity.adapter.selectx)
        assertEquals(View.VISIBLE, activity.findViewById<Spinner>(R.id.your_spinner_id).visibility)
    }

    @Test
    fun switchingTheTypeKeepsOneObserverOnTheList() {
        val activity = openViewer().get()
        choose(activity, 1)
        choose(activity, 0)
        choose(activity, 1)

        // mObservers is LiveData's private observer map, read by reflection. If each type switch
        // added an observer, the three switches would leave more than 1.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
            .get(activity.viewModel!!.getUserMutableLiveData())!!
        assertEquals(1, observers.javaClass.getMethod("size").invoke(observers))
    }

    @Test
    fun theRestoredFolderOpensItsVideoThroughTheVideoCollection() {
        place("Movies/RestoredVideosNova/clip.mp4")
        val activity = openViewer().get()

        // A true result means the folder was opened; the intent it started is checked next.
        assertTrue(activity.OpenGalleryFromFolder(activity, "/RestoredVideosNova"))
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The data must be a video collection uri, not a file path. The message argument prints
        // the uri on failure.
        assertTrue(view.data.toString(), view.data!!.path!!.contains("/video/"))
    }

    @Test
    fun showsTheEmptyAnimationWhenNothingWasRestored() {
        val activity = openViewer().get()
        assertEquals(View.VISIBLE, activity.anim_view.visibility)
        assertEquals(View.GONE, activity.recyclerView.visibility)

        choose(activity, 1)
        assertEquals(View.VISIBLE, activity.anim_view.visibility)
        assertEquals(View.GONE, activity.recyclerView.visibility)
    }

    @Test
    fun tappingAVideoOpensTheDialogAndShareSendsItsContentUri() {
        val video = place("Movies/RestoredVideosXen/clip.mp4")
        val activity = openViewer().get()

        // Clicking the first row opens the preview dialog and records the row's path in
        // selected_p.
        activity.recyclerView.getChildAt(0).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf(video.absolutePath), Show_RestoreActivity.selected_p)

        dialog.findViewById<ImageView>(R.id.share_).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.synevo.videorecovery.provider", uri.authority)
        // The provider uri keeps the file's path under storage, so its tail identifies the file.
        assertTrue(uri.path!!.endsWith("/Movies/RestoredVideosXen/clip.mp4"))
    }

    @Test
    fun aVideoThatCannotPlayStopsInsteadOfRestarting() {
        place("Movies/RestoredVideosXen/clip.mp4")
        val activity = openViewer().get()
        activity.recyclerView.getChildAt(0).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val videoView = shadowOf(dialog.findViewById<VideoView>(R.id.video_view_))

        // The error is delivered straight to the listener, with no player and an unknown error
        // code.
        videoView.onErrorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)

        // After an error the view must not be started again, and the button goes back to the play
        // icon, which its tag records.
        assertNotEquals(ShadowVideoView.START, videoView.currentVideoState)
        assertEquals(R.drawable.play_vid, dialog.findViewById<ImageView>(R.id.play_vid).tag)
    }

    @Test
    fun tappingADocumentOpensItWithItsMimeType() {
        place("Movies/RestoredVideosNova/report.pdf")
        val activity = openViewer().get()
        choose(activity, 1)

        activity.recyclerView.getChildAt(0).performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertNotNull(view)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("com.synevo.videorecovery.provider", view.data!!.authority)
        assertTrue(view.data!!.path!!.endsWith("/Movies/RestoredVideosNova/report.pdf"))
        // Without this grant flag the receiving app cannot read the content uri.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun deleteInTheDialogGoesThroughTheMediaStoreAndDropsTheVideo() {
        // The dialog finds the video's media store uri in an AsyncTask: run it in line.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        val video = place("Movies/RestoredVideosXen/clip.mp4")
        val activity = openViewer().get()
        activity.recyclerView.getChildAt(0).performClick()
        idle()

        ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.delete_).performClick()
        // The delete asks for approval through an IntentSender, which Robolectric records instead
        // of showing. Request code 1 is the code fed back below.
        val request = shadowOf(activity).lastIntentSenderRequest
        assertEquals(1, request.requestCode)
        // Stands in for the user's approval; one row, and with it the file, is removed.
        assertEquals(1, MediaStoreProvider.confirmDeleteRequest(activity, request.intentSender))
        assertFalse(video.exists())

        // The result has to be delivered by hand. On RESULT_OK the list empties and MainActivity
        // is started.
        shadowOf(activity).callOnActivityResult(1, Activity.RESULT_OK, null)
        assertEquals(0, activity.adapter.itemCount)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
