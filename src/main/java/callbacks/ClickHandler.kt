package callbacks

import android.content.Intent
import android.view.View
import com.synevo.videorecovery.Activity.SliderActivity
import com.synevo.videorecovery.MainActivity

/**
 * SliderActivity's start button (kind 1): opens the main screen and closes the onboarding.
 */
class ClickHandler(private val activity: SliderActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Finishing the activity keeps the back button from returning to the onboarding screen.
        activity.finish()
    }
}
