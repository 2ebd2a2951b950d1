/*
 * Each button reads and changes the picker's current path. Moving between folders goes through
 * FolderItemClickListener.open, which relists the subfolders. Confirming stores the folder in the
 * preferences and in ScreenSlidePageFragment.restore_Path.
 */
package app.ui

import android.os.Environment
import android.view.View
import com.synevo.videorecovery.Class.FolderPathDialogClass
import com.synevo.videorecovery.Class.Sharepreference_class
import com.synevo.videorecovery.Fragment.ScreenSlidePageFragment
import java.io.File

/**
 * The folder picker's buttons, told apart by kind: 0 up one folder (never above the storage root),
 * 1 new folder inside the current one, 2 confirm the current folder as the restore folder,
 * 3 cancel.
 */
class FolderButtonClickListener(private val dialog: FolderPathDialogClass, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val root = Environment.getExternalStorageDirectory().toString()
                val parent = File(dialog.path).parent
                // The root check is an exact string comparison; at the root, or where there is no
                // parent, the tap does nothing.
                if (dialog.path != root && parent != null) {
                    FolderItemClickListener.open(dialog, parent)
                }
            }
            1 -> {
                // The first free name is taken: with "New Folder" and "New Folder 1" present, the
                // loop tries "New Folder 1", then creates "New Folder 2".
                var folder = File(dialog.path, "New Folder")
                var number = 1
                while (folder.exists()) {
                    folder = File(dialog.path, "New Folder " + number++)
                }
                folder.mkdirs()
                // Reopening the same path relists it, so the new folder shows.
                FolderItemClickListener.open(dialog, dialog.path)
            }
            2 -> {
                // The stored path ends in a slash, for example "/storage/emulated/0/Movies/".
                val path = dialog.path + "/"
                val sharepreference = Sharepreference_class(v.context)
                sharepreference.isCheckedd = true
                sharepreference.path = path
                ScreenSlidePageFragment.restore_Path = path
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
