/*
 * Robolectric tests that run the app's backup worker, the list of deleted videos, its restore and
 * delete actions and the notification listener against the emulated external storage and the
 * MediaStoreProvider. setUp gives each test its own WorkManager and runs AsyncTask work in line,
 * so runWorker and the list's loads finish before the next statement. deletedBackup writes a
 * WhatsApp video, lets MyWorker copy it and then deletes the original. grantAccess gives the
 * listener access and the battery exemption, and openList starts Audio_list with "check" set to
 * "del". Tests read rows and buttons through static fields of Audio_Frag and Audio_list, so those
 * fields reflect the list opened last.
 */
package com.synevo.videorecovery

import android.Manifest
import android.app.Application
import android.app.Notification
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.synevo.videorecovery.Class.Deldata.Audio_list
import com.synevo.videorecovery.Class.Deldata.Del_RestoreClass
import com.synevo.videorecovery.Class.Deldata.MyWorker
import com.synevo.videorecovery.Class.Deldata.Path_withdate
import com.synevo.videorecovery.Class.Deldata.RecyclerExampleAdapter_Audio
import com.synevo.videorecovery.Class.Deldata.WhatsAppRecovery
import com.synevo.videorecovery.Fragment.Audio_Frag
import hoststubs.MediaStoreProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.File
import java.time.Duration

/** WhatsApp videos backed up by MyWorker, listed once deleted, restored and deleted. */
@RunWith(RobolectricTestRunner::class)
class WhatsAppVideosTest {
    /**
     * External storage directory of the test; WhatsApp's media folder and the Movies restore
     * folder are built under it.
     */
    private lateinit var root: File
    /**
     * A getter, so it is read again on each use and follows the application Robolectric set up for
     * the current test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Registers the provider under its authority so content resolver calls to that authority
        // reach it during the test.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStoreProvider.AUTHORITY)
        // del_imageasyntask and the restore task are AsyncTasks: run their background part in line.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        // Robolectric does not install the manifest's startup provider, so each test gets a
        // WorkManager of its own (in-memory database, work run in line).
        val config = Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        // The last argument is the in-memory database flag. setDelegate makes
        // WorkManager.getInstance return this instance, which holds no work from earlier tests.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        root = Environment.getExternalStorageDirectory()
        // Files are written below root before any app code runs, so the folder must exist first.
        root.mkdirs()
    }

    /**
     * Writes 5000 bytes where byte i is i*3+seed, wrapped to a byte: seed 1 gives 1, 4, 7, … and
     * i=85 gives 256, which wraps to 0. Different seeds give different contents, so byte
     * comparisons can tell copies apart.
     */
    private fun whatsAppVideo(name: String, seed: Int): File {
        val file = File(root, "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/$name")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(5000) { (it * 3 + seed).toByte() })
        return file
    }

    /** Runs MyWorker the way the scan page and RefreshReceiver do: a request through WorkManager. */
    private fun runWorker() {
        val request = OneTimeWorkRequest.from(MyWorker::class.java)
        WorkManager.getInstance(context).enqueue(request)
        idle()
        // Checked after idle, so a worker that throws or reports failure fails here rather than at
        // a later assertion.
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(request.id).get().state)
    }

    private fun idle() {
        // Advances the main looper by half a second, running posted UI work and any delayed
        // messages due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Listener access and the battery exemption held, as the fragment's buttons ask for. */
    private fun grantAccess() {
        // This secure setting holds the flattened component names of enabled listeners; writing
        // WhatsAppRecovery's name there marks it as enabled.
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners",
            ComponentName(context, WhatsAppRecovery::class.java).flattenToString())
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
    }

    private fun openList(): Audio_list {
        val intent = Intent(context, Audio_list::class.java).putExtra("check", "del")
        // setup() drives create, start, postCreate, resume and visible; idle then lets posted
        // loads deliver their rows.
        val activity = Robolectric.buildActivity(Audio_list::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * items is the list the adapter shows, in row order; the cast throws if the adapter is of
     * another type.
     */
    private fun shownRows(): ArrayList<*> = (Audio_Frag.recyclerView.adapter as RecyclerExampleAdapter_Audio).items

    private fun longPressRow(position: Int) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the cast
        // then throws, so callers use row 0.
        val holder = Audio_Frag.recyclerView.findViewHolderForAdapterPosition(position) as RecyclerExampleAdapter_Audio.MyViewHolders
        holder.itemView.performLongClick()
        idle()
    }

    /** A video WhatsApp received, backed up by the worker and then deleted from WhatsApp's folder. */
    private fun deletedBackup(name: String, seed: Int): File {
        val original = whatsAppVideo(name, seed)
        // The worker runs before the delete so that a backup exists; assertTrue then checks that
        // the original is really gone.
        runWorker()
        assertTrue(original.delete())
        // Only builds the expected backup path; callers read or delete the file.
        return File(MyWorker.backupDir(context), name)
    }

    @Test
    fun workerBacksUpEachWhatsAppVideoOnce() {
        val original = whatsAppVideo("VID-20240101-WA0001.mp4", 1)
        runWorker()
        val backup = File(MyWorker.backupDir(context), original.name)
        assertArrayEquals(original.readBytes(), backup.readBytes())
        // The backup keeps the original's modification time.
        assertEquals(original.lastModified(), backup.lastModified())

        // Once each: a second run leaves the existing copy alone.
        backup.writeBytes(byteArrayOf(9))
        // The backup now holds a single byte, 9, so a second copy over it would show in the check
        // below.
        runWorker()
        assertArrayEquals(byteArrayOf(9), backup.readBytes())
    }

    @Test
    fun listShowsOnlyBackupsWhoseOriginalIsGoneNewestFirst() {
        val older = deletedBackup("VID-older.mp4", 1)
        // Times are set after the backup so the order is fixed: newer (1,700,000,000,000 ms) must
        // come before older (1,600,000,000,000 ms).
        older.setLastModified(1_600_000_000_000)
        val newer = deletedBackup("VID-newer.mp4", 2)
        newer.setLastModified(1_700_000_000_000)
        whatsAppVideo("VID-still-there.mp4", 3)
        // This run backs up VID-still-there.mp4 too, but it must not be listed, since its original
        // still exists.
        runWorker()
        grantAccess()

        val activity = openList()

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<Audio_Frag>().single()
        // With access, the permission panel is hidden and the refreshable list is shown.
        assertEquals(View.GONE, fragment.permissionLayout.visibility)
        assertEquals(View.VISIBLE, fragment.swipeRefresh.visibility)
        assertEquals(listOf(newer.absolutePath, older.absolutePath), shownRows().map { (it as Path_withdate).path })
        assertEquals(View.GONE, fragment.img_datanot.visibility)
        val firstRow = Audio_Frag.recyclerView.findViewHolderForAdapterPosition(0) as RecyclerExampleAdapter_Audio.MyViewHolders
        // startsWith, so the row text may hold more after the file name.
        assertTrue(firstRow.text_del.text.startsWith("VID-newer.mp4"))
    }

    @Test
    fun withAccessTheListLoadsOnceAndARotationRebuildsItsViews() {
        grantAccess()
        var loads = 0
        // Replaces setUp's executor with one that counts each AsyncTask run; loads stays 1 only if
        // the list loads once.
        ShadowPausedAsyncTask.overrideExecutor { loads++; it.run() }
        val intent = Intent(context, Audio_list::class.java).putExtra("check", "del")
        val controller = Robolectric.buildActivity(Audio_list::class.java, intent).setup()
        idle()
        assertEquals(1, loads)

        // recreate destroys and rebuilds the activity as a configuration change does; the
        // fragment's rootView must then belong to the new activity, not the old one.
        controller.recreate()
        idle()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<Audio_Frag>().single()
        assertSame(controller.get(), fragment.rootView.context)
    }

    @Test
    fun withoutAccessThePermissionButtonsShowAndNothingLoads() {
        // A deleted backup exists, yet without grantAccess the permission panel shows and the list
        // stays hidden.
        deletedBackup("VID-a.mp4", 1)
        val activity = openList()

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<Audio_Frag>().single()
        assertEquals(View.VISIBLE, fragment.permissionLayout.visibility)
        assertEquals(View.VISIBLE, fragment.enableButton.visibility)
        assertEquals(View.GONE, fragment.swipeRefresh.visibility)

        fragment.enableButton.performClick()
        // nextStartedActivity takes the oldest started intent off the queue, so the two reads
        // match the two clicks in order.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        fragment.enableBackgroundButton.performClick()
        val batteryIntent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, batteryIntent.action)
        // The request names this package as a package: URI.
        assertEquals("package:" + context.packageName, batteryIntent.dataString)
    }

    @Test
    fun noDeletedVideoShowsTheEmptyState() {
        grantAccess()
        val activity = openList()

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<Audio_Frag>().single()
        // Nothing was backed up or deleted, so the list is empty.
        assertEquals(0, shownRows().size)
        assertEquals(View.VISIBLE, fragment.img_datanot.visibility)
        assertEquals(View.VISIBLE, fragment.animationView.visibility)
    }

    @Test
    fun refreshBroadcastReloadsTheOpenList() {
        grantAccess()
        openList()
        assertEquals(0, shownRows().size)
        // The backup is made after the list opened, so it can appear only if the broadcast makes
        // the list reload.
        val backup = deletedBackup("VID-later.mp4", 8)

        // The local "MsgR" broadcast with txt "video" is the one the notification test expects
        // WhatsAppRecovery to send.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("MsgR").putExtra("txt", "video"))
        idle()

        assertEquals(listOf(backup.absolutePath), shownRows().map { (it as Path_withdate).path })
    }

    @Test
    fun longPressThenRestoreCopiesTheBackupIntoTheMediaStoreFolder() {
        val backup = deletedBackup("VID-restore.mp4", 4)
        grantAccess()
        // Both restore tests grant the video media permission; the delete tests do not.
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        openList()
        // Until a row is selected, the restore button stays hidden.
        assertEquals(View.GONE, Audio_list.unlock_vaultfile.visibility)

        longPressRow(0)

        assertEquals(View.VISIBLE, Audio_list.unlock_vaultfile.visibility)
        assertEquals(View.VISIBLE, Audio_list.delete_vaultfile.visibility)
        val firstRow = Audio_Frag.recyclerView.findViewHolderForAdapterPosition(0) as RecyclerExampleAdapter_Audio.MyViewHolders
        assertEquals(View.VISIBLE, firstRow.check_selvid.visibility)

        Audio_list.unlock_vaultfile.performClick()
        idle()

        // listFiles()!! fails if the folder was not made, and single() fails if the restore wrote
        // no file or more than one.
        val restored = File(root, "Movies/RestoredVideosAcme").listFiles()!!.single()
        assertArrayEquals(backup.readBytes(), restored.readBytes())
        val result = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(result.isShowing)
        val message = result.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The message is passed as the failure text, so a mismatch shows what the dialog said.
        assertTrue(message, message.contains("Movies/RestoredVideosAcme/"))
    }

    @Test
    fun aRestoreThatFailsLeavesNoEntryAndReportsNothing() {
        val backup = deletedBackup("VID-lost.mp4", 7)
        grantAccess()
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        openList()
        longPressRow(0)
        // The backup is removed after it was selected, so the restore has no source to copy.
        assertTrue(backup.delete())

        Audio_list.unlock_vaultfile.performClick()
        idle()

        assertTrue(File(root, "Movies/RestoredVideosAcme").listFiles().isNullOrEmpty())
        // No alert dialog of any kind was shown, neither a result nor an error.
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog })
    }

    @Test
    fun deleteAsksFirstAndThenRemovesTheBackup() {
        val backup = deletedBackup("VID-delete.mp4", 5)
        grantAccess()
        openList()
        longPressRow(0)

        Audio_list.delete_vaultfile.performClick()
        idle()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing)
        // While the confirmation waits, the file is still there; only the positive button deletes
        // it.
        assertTrue(backup.exists())

        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(backup.exists())
    }

    @Test
    fun deletingTwoPendingBackupsRestartsTheScreenOnce() {
        val first = deletedBackup("VID-one.mp4", 5)
        val second = deletedBackup("VID-two.mp4", 6)
        grantAccess()
        val activity = openList()
        longPressRow(0)
        // One long press selects one row, so the list holds one entry, and its obj is that row's
        // path.
        val entry = Audio_list.delClassArrayList.single()
        val other = shownRows().map { (it as Path_withdate).path }.single { it != entry.obj }
        // Adds the second row by hand with the same list and select values, giving two pending
        // deletions without a second long press.
        Audio_list.delClassArrayList.add(Del_RestoreClass(entry.list, other, activity, entry.select))

        Audio_list.delete_vaultfile.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        assertFalse(first.exists())
        assertFalse(second.exists())
        // Counts every intent still queued on the activity's shadow; 1 means one restart for both
        // files, not one per file.
        assertEquals(1, generateSequence { shadowOf(activity).nextStartedActivity }.count())
    }

    @Test
    fun deleteCancelledKeepsTheBackup() {
        val backup = deletedBackup("VID-keep.mp4", 6)
        grantAccess()
        openList()
        longPressRow(0)

        Audio_list.delete_vaultfile.performClick()
        idle()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        // Cancelling dismisses the dialog without touching the backup.
        assertFalse(confirm.isShowing)
        assertTrue(backup.exists())
    }

    @Test
    fun whatsAppNotificationRefreshesTheListAndRunsTheWorker() {
        // create() runs the service's onCreate; the test then calls onNotificationPosted directly
        // rather than through the system's listener binding.
        val service = Robolectric.buildService(WhatsAppRecovery::class.java).create().get()
        val refreshes = ArrayList<String?>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                refreshes.add(intent.getStringExtra("txt"))
            }
        }, IntentFilter("MsgR"))

        val original = whatsAppVideo("VID-new.mp4", 7)

        service.onNotificationPosted(notification("com.example.other", "Ben", "hello"))
        idle()
        // A notification from another package sends no broadcast and starts no worker, so the new
        // video has no backup yet.
        assertEquals(emptyList<String?>(), refreshes)
        assertFalse(File(MyWorker.backupDir(context), original.name).exists())

        service.onNotificationPosted(notification("com.whatsapp", "Anna", "video"))
        idle()
        // The WhatsApp notification gives exactly one broadcast, with txt "video".
        assertEquals(listOf<String?>("video"), refreshes)
        // MyWorker ran again and backed up the new video.
        assertArrayEquals(original.readBytes(), File(MyWorker.backupDir(context), original.name).readBytes())
    }

    private fun notification(pkg: String, title: String, text: String): StatusBarNotification {
        val notification = Notification.Builder(context, "chats")
            .setContentTitle(title).setContentText(text).setSmallIcon(android.R.drawable.sym_def_app_icon).build()
        // Arguments in order: package, opPkg, id 1, no tag, uid 0, initial pid 0, the
        // notification, this process's user, no override group key and post time 0.
        return StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0L)
    }
}
