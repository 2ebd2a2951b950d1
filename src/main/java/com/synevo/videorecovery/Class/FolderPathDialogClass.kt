/*
 * Shows a folder picker dialog that lists the subdirectories of a current path, starting at the
 * external storage root. onCreateDialog inflates the layout, binds its views to public fields and
 * fills folderNames from the directory listing. List taps go to a FolderItemClickListener, and
 * each button gets a FolderButtonClickListener with a code from 0 to 3. Both kinds of listener
 * receive this fragment itself. On dismissal, the caller's optional onDismissListener is notified.
 */
package com.synevo.videorecovery.Class

import app.ui.FolderButtonClickListener
import app.ui.FolderItemClickListener

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Environment
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.synevo.videorecovery.R

import ui.DialogHolder

import java.io.File
import java.util.ArrayList

class FolderPathDialogClass : DialogFragment() {
    private var files: Array<File>? = null
    val d: DialogHolder? = null
    private lateinit var listView: ListView
    lateinit var confirmButton: Button
    lateinit var cancelButton: Button
    var add: ImageView? = null
    lateinit var backButton: ImageView
    var position = 0
    lateinit var pathText: TextView
    val folderNames: ArrayList<String> = ArrayList()
    lateinit var adapter: ArrayAdapter<String>
    /**
     * Starting directory: it is the text first shown in pathText and the folder whose children are
     * listed.
     */
    var path: String = Environment.getExternalStorageDirectory().toString()
    var onDismissListener: DialogInterface.OnDismissListener? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.folder_path_diloge, null)
        builder.setView(dialogView)

        confirmButton = dialogView.findViewById(R.id.confrom_btn)
        cancelButton = dialogView.findViewById(R.id.btn_cancel)
        pathText = dialogView.findViewById(R.id.path_text)
        backButton = dialogView.findViewById(R.id.back)
        add = dialogView.findViewById(R.id.add)
        listView = dialogView.findViewById(R.id.list)
        pathText.text = path

        // listFiles returns null when the path is not a readable directory. It gives no guaranteed
        // order, so the list follows the file system's order.
        files = File(path).listFiles()

        // When the listing is null, no adapter is built and the list stays empty.
        if (files != null) {
            for (givenFolder in files!!) {
                // Only directories are kept, and plain files are skipped.
                if (givenFolder.isDirectory) {
                    // Add folder names to the list
                    folderNames.add(givenFolder.name)
                }
            }
            adapter = ArrayAdapter(requireContext(), R.layout.simple_lay, folderNames)
            listView.adapter = adapter
        }

        listView.onItemClickListener = FolderItemClickListener(this)
        // The number tells the shared listener class which view fired: 0 for back, 1 for add, 2
        // for confirm and 3 for cancel.
        backButton.setOnClickListener(FolderButtonClickListener(this, 0))
        add!!.setOnClickListener(FolderButtonClickListener(this, 1))
        confirmButton.setOnClickListener(FolderButtonClickListener(this, 2))
        cancelButton.setOnClickListener(FolderButtonClickListener(this, 3))

        return builder.create()

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's listener hears of every dismissal, after the fragment's own handling in
        // super.
        onDismissListener?.let { listener ->
            listener.onDismiss(dialog)
        }
    }
}
