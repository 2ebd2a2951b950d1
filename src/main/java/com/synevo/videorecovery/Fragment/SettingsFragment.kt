/*
 * Shows the app's settings screen and turns taps on its rows into actions. onCreateView inflates
 * the layout, binds the rows and sets the shared MainActivity.myCondition flag, which
 * onBackPressed then returns. The folder row is shown only below API 30. It opens a
 * FolderPathDialogClass, and when that dialog closes, the path label is refilled from
 * ScreenSlidePageFragment.restore_Path. The other rows send a share intent, open the store listing
 * or developer page, or start LanguageActivity.
 */
package com.synevo.videorecovery.Fragment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.synevo.videorecovery.Activity.LanguageActivity
import com.synevo.videorecovery.Class.FolderPathDialogClass
import com.synevo.videorecovery.IOnBackPressed
import com.synevo.videorecovery.MainActivity
import com.synevo.videorecovery.R

/**
 * One onClick serves every row and picks the action by the clicked view's id.
 */
class SettingsFragment : Fragment(), View.OnClickListener, IOnBackPressed {
    /**
     * These view fields stay null until onCreateView binds them, so the later !! uses depend on
     * that method having run.
     */
    var dirTextView: TextView? = null
    var directoryLayout: LinearLayout? = null
    var shareLayout: LinearLayout? = null
    var rateLayout: LinearLayout? = null
    var aboutLayout: LinearLayout? = null
    var moreLayout: LinearLayout? = null
    var dirView: View? = null
    var directoryPath: TextView? = null

    /**
     * Created anew on each onCreateView, so every view instance has its own dialog and dismiss
     * listener.
     */
    lateinit var fragment: FolderPathDialogClass

    /**
     * Returns the shared flag that onCreateView sets to true whenever this screen builds its view.
     */
    override fun onBackPressed(): Boolean {
        return MainActivity.myCondition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are read and then discarded, so newInstance's values have no effect on
        // this fragment.
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Set here rather than in onCreate, so the flag is raised again each time the view is
        // recreated, such as after returning from the back stack.
        MainActivity.myCondition = true
        //        Binding View
        dirTextView = view.findViewById(R.id.dir_txt)
        dirView = view.findViewById(R.id.dir_view)
        directoryLayout = view.findViewById(R.id.directory_layout)
        shareLayout = view.findViewById(R.id.share_layout)
        rateLayout = view.findViewById(R.id.rate_layout)
        moreLayout = view.findViewById(R.id.more_layout)
        aboutLayout = view.findViewById(R.id.about_layout)
        directoryPath = view.findViewById(R.id.directory_path)
        fragment = FolderPathDialogClass()
        // Runs each time the dialog closes and copies whatever restore_Path holds then. This keeps
        // the label in step with the dialog.
        fragment.onDismissListener = android.content.DialogInterface.OnDismissListener {
            directoryPath!!.text = ScreenSlidePageFragment.restore_Path
        }
        // On API 30 and later the folder row, its label and its divider are hidden and the row
        // gets no listener. The directory branch in onClick can therefore only be reached on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            directoryLayout!!.visibility = View.GONE
            dirTextView!!.visibility = View.GONE
            dirView!!.visibility = View.GONE
        } else {
            directoryPath!!.text = ScreenSlidePageFragment.restore_Path
            directoryLayout!!.visibility = View.VISIBLE
            dirTextView!!.visibility = View.VISIBLE
            dirView!!.visibility = View.VISIBLE
            directoryLayout!!.setOnClickListener(this)
        }
        shareLayout!!.setOnClickListener(this)
        rateLayout!!.setOnClickListener(this)
        aboutLayout!!.setOnClickListener(this)
        moreLayout!!.setOnClickListener(this)
        return view
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.directory_layout) {
            fragment.show(childFragmentManager, "FolderPathDialogClass")
        } else if (id == R.id.share_layout) {
            // A plain-text share whose message includes a store link built from this app's package
            // name. If no app can handle it, the ActivityNotFoundException is caught and a toast
            // is shown instead of crashing.
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Hey check out my app at: https://play.google.com/store/apps/details?id=" + requireContext().packageName + "&hl=en"
            )
            intent.putExtra(Intent.EXTRA_SUBJECT, "Deleted Video Recovery")
            intent.type = "text/plain"
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "There are no applications installed.", Toast.LENGTH_SHORT)
                    .show()
            }
        } else if (id == R.id.about_layout) {
            // Finishing the host right after launching means Back from LanguageActivity does not
            // return to this screen.
            startActivity(Intent(requireContext(), LanguageActivity::class.java))
            requireActivity().finish()
        } else if (id == R.id.rate_layout) {
            // Opens the store listing for the current package. It uses the same catch-and-toast
            // fallback as sharing.
            val intent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)
                )
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), "There are no applications installed.", Toast.LENGTH_SHORT).show()
            }
        } else if (id == R.id.more_layout) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=SyneVo")
            )
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    requireContext(),
                    "There are no applications installed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.content_frame, this)
            transaction.commit()
        }
    }

    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"


        /**
         * Stores both strings under the keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SettingsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
