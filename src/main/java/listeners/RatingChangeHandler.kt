package listeners

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import com.synevo.videorecovery.Activity.RestorePicturesandroid11

/**
 * Rating in the dialog shown after a restore. Four stars or more open the app's store page and
 * close the dialog; fewer show the review box, whose save button closes the dialog.
 */
class RatingChangeHandler(private val task: RestorePicturesandroid11, private val dialog: Dialog) :
    RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        if (rating >= 4) {
            val context = ratingBar.context
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            )
            context.startActivity(intent)
            dialog.dismiss()
        } else {
            task.review_edt?.visibility = View.VISIBLE
            task.save_btn?.visibility = View.VISIBLE
            task.save_btn?.setOnClickListener { dialog.dismiss() }
        }
    }
}
