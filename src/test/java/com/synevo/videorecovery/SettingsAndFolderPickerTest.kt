/*
 * Hosts SettingsFragment alone in a bare AppCompatActivity and tests its rows by clicking them and
 * reading the intents or toasts that follow. It also drives the fragment's FolderPathDialogClass
 * picker through its list, buttons and fields. The picker starts at the storage root, and the
 * Movies/Keep folder made in setUp gives it a known folder to enter. Confirming writes the chosen
 * path to Sharepreference_class, to the static ScreenSlidePageFragment.restore_Path and to the
 * fragment's directory text; cancelling writes nothing.
 */
package com.synevo.videorecovery

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.synevo.videorecovery.Activity.LanguageActivity
import com.synevo.videorecovery.Class.FolderPathDialogClass
import com.synevo.videorecovery.Class.Sharepreference_class
import com.synevo.videorecovery.Fragment.ScreenSlidePageFragment
import com.synevo.videorecovery.Fragment.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The settings page's rows and the restore folder picker it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsAndFolderPickerTest {
    private lateinit var root: File
    private lateinit var activity: AppCompatActivity
    private lateinit var settings: SettingsFragment

    @Before
    fun setUp() {
        root = Environment.getExternalStorageDirectory()
        File(root, "Movies/Keep").mkdirs()
        // The settings page is MainActivity's page 1; here it is hosted on its own, without the
        // scan page next to it.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so it is in place when onCreate inflates the views.
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
        settings = SettingsFragment()
        // commitNow attaches the fragment at once, so its view exists before the first click.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        idle()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun clickRow(id: Int) {
        // requireView throws if the fragment has no view yet.
        settings.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** The directory row is shown below API 30 only; the picker it opens is run here directly. */
    private fun openPicker(): FolderPathDialogClass {
        // Shown with the settings fragment's child manager and taken from its fragment field, so
        // the test reads the same instance the fragment holds.
        settings.fragment.show(settings.childFragmentManager, "FolderPathDialogClass")
        idle()
        return settings.fragment
    }

    private fun tapFolder(picker: FolderPathDialogClass, name: String) {
        val list = picker.dialog!!.findViewById<ListView>(R.id.list)
        // Clicks the list item at the name's index in folderNames, passing null as the row view; a
        // name not in the list gives -1.
        list.performItemClick(null, picker.folderNames.indexOf(name), 0)
    }

    @Test
    fun confirmSavesTheChosenFolder() {
        val picker = openPicker()
        // The picker opens on the storage root.
        assertEquals(root.toString(), picker.pathText.text.toString())
        tapFolder(picker, "Movies")
        // Entering Movies lists only its subfolders, here the Keep made in setUp.
        assertEquals(listOf("Keep"), picker.folderNames)
        tapFolder(picker, "Keep")
        assertEquals("$root/Movies/Keep", picker.pathText.text.toString())

        picker.confirmButton.performClick()
        idle()
        // The saved path has a trailing slash that the shown path lacks.
        val expected = "$root/Movies/Keep/"
        val saved = Sharepreference_class(activity)
        // isCheckedd turns true on confirm; the cancel test checks that it stays false.
        assertTrue(saved.isCheckedd)
        assertEquals(expected, saved.path)
        assertEquals(expected, ScreenSlidePageFragment.restore_Path)
        assertEquals(expected, settings.directoryPath!!.text.toString())
        // Confirm also dismisses the dialog.
        assertFalse(picker.isAdded)
    }

    @Test
    fun upStopsAtTheStorageRoot() {
        val picker = openPicker()
        tapFolder(picker, "Movies")
        // Up from Movies returns to the root, and up at the root leaves both the path and its text
        // unchanged.
        picker.backButton.performClick()
        assertEquals(root.toString(), picker.path)
        assertTrue(picker.folderNames.contains("Movies"))
        picker.backButton.performClick()
        assertEquals(root.toString(), picker.path)
        assertEquals(root.toString(), picker.pathText.text.toString())
    }

    @Test
    fun newFolderIsMadeInsideTheCurrentOneAndCancelSavesNothing() {
        val picker = openPicker()
        tapFolder(picker, "Movies")
        // add makes a folder named New Folder inside the folder now shown and lists it.
        picker.add!!.performClick()
        assertTrue(File(root, "Movies/New Folder").isDirectory)
        assertEquals(setOf("Keep", "New Folder"), picker.folderNames.toSet())

        // Cancel dismisses the dialog and leaves the saved flag false.
        picker.cancelButton.performClick()
        idle()
        assertFalse(picker.isAdded)
        assertFalse(Sharepreference_class(activity).isCheckedd)
    }

    @Test
    fun shareWithNoHandlerShowsTheToast() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // nothing handles, and the share row answers with the toast checked below.
        shadowOf(activity.application).checkActivities(true)
        clickRow(R.id.share_layout)
        assertEquals("There are no applications installed.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareRateAndMoreAppsOpenTheirPages() {
        clickRow(R.id.share_layout)
        // With checkActivities left off, the intent is recorded rather than resolved, so it can be
        // read back.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The shared text carries this package's store listing id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.synevo.videorecovery"))

        // rate_layout and more_layout each start an intent whose data is the store page compared
        // below.
        clickRow(R.id.rate_layout)
        assertEquals(
            "https://play.google.com/store/apps/details?id=com.synevo.videorecovery",
            shadowOf(activity).nextStartedActivity.dataString
        )
        clickRow(R.id.more_layout)
        assertEquals(
            "https://play.google.com/store/apps/developer?id=SyneVo",
            shadowOf(activity).nextStartedActivity.dataString
        )
    }

    @Test
    fun languageRowOpensTheLanguageScreenAndFinishesTheHost() {
        // about_layout is the row that opens the language screen, and the host is finished after
        // starting it.
        clickRow(R.id.about_layout)
        assertEquals(LanguageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
