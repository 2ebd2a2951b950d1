package callbacks

import android.app.Activity

import app.ui.ConsentFormCallbackAdapter
import com.synevo.videorecovery.Class.GoogleMobileAdsConsentManager
import consentsdk.ConsentFormLoader
import consentsdk.ConsentInfoUpdateListener

/**
 * Success step of GoogleMobileAdsConsentManager.gatherConsent: once the consent information is up
 * to date, the consent form is loaded and shown if it is required, and the form's outcome (an error
 * or null) ends the gathering.
 */
class ConsentGatheringCallback(
    val activity: Activity,
    val kind: Int,
    val listener: GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
) : ConsentInfoUpdateListener {

    /**
     * The listener is passed through to the form step, which calls it with an error or with null.
     */
    override fun onConsentInfoUpdateSuccess() {
        ConsentFormLoader.loadAndShowIfRequired(activity, ConsentFormCallbackAdapter(listener))
    }
}
