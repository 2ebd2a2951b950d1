package app.ui

import android.view.View
import android.widget.AdapterView
import com.synevo.videorecovery.Class.FolderPathDialogClass
import java.io.File

/**
 * Row tap in the folder picker: goes into the tapped folder.
 */
class FolderItemClickListener(private val dialog: FolderPathDialogClass) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes folderNames. open rebuilds that list together with the adapter, so rows
        // and names stay aligned.
        open(dialog, dialog.path + "/" + dialog.folderNames[position])
    }

    companion object {
        /**
         * Makes newPath the picker's current folder: lists its subfolders and shows the path.
         */
        fun open(dialog: FolderPathDialogClass, newPath: String) {
            dialog.path = newPath
            dialog.folderNames.clear()
            // listFiles gives null for an unreadable path or one that is not a folder. That path
            // then shows an empty list.
            val files = File(newPath).listFiles()
            if (files != null) {
                for (givenFolder in files) {
                    if (givenFolder.isDirectory) {
                        dialog.folderNames.add(givenFolder.name)
                    }
                }
            }
            // The adapter is notified only after folderNames has been fully rebuilt.
            dialog.adapter.notifyDataSetChanged()
            dialog.pathText.text = newPath
        }
    }
}
