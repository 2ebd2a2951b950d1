package com.synevo.videorecovery.Class.Deldata

import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File

/**
 * Copies the videos of the WhatsApp and WhatsApp Business video folders into the app's own backup
 * folder, each once, so they can be restored after WhatsApp deletes them.
 */
class MyWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        backupVideos(applicationContext)
        // The result is success even when some copies fail. Those files are simply tried again on
        // the next run.
        return Result.success()
    }

    companion object {

        // The same roots as Audio_list's restore: under Android/media from API 30, else at the top
        // of external storage.
        @JvmStatic
        fun videoDirs(): Array<File> {
            val root = Environment.getExternalStorageDirectory().toString() + File.separator
            // From API 30 the media folders live under Android/media, otherwise at the top of
            // external storage.
            return if (Build.VERSION.SDK_INT >= 30) arrayOf(
                File(root + "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video"),
                File(root + "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video"))
            else arrayOf(
                File(root + "WhatsApp/Media/WhatsApp Video"),
                File(root + "WhatsApp Business/Media/WhatsApp Business Video"))
        }

        @JvmStatic
        fun backupDir(context: Context): File {
            return File(context.getExternalFilesDir(null), "WhatsAppVideoBackup")
        }

        /**
         * A video already in the backup folder under its name is not copied again. The copy keeps
         * the original's date, which orders the list.
         */
        @JvmStatic
        fun backupVideos(context: Context) {
            val backup = backupDir(context)
            for (dir in videoDirs()) {
                // A missing or unreadable folder gives null and is skipped.
                val files = dir.listFiles() ?: continue
                for (file in files) {
                    val copy = File(backup, file.name)
                    // Only .mp4 files are copied. Because matching is by name alone, a later file
                    // with the same name is never copied.
                    if (file.isFile && file.name.endsWith(".mp4") && !copy.exists()) {
                        try {
                            Audio_list.copyDirectory(file, copy)
                            // The copy keeps the original's modified time, so its date in the list
                            // is the video's own date.
                            copy.setLastModified(file.lastModified())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
