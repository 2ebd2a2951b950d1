package callbacks

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Completion listener for MobileAds.initialize; the screens need nothing from the initialisation
 * status, so it does nothing.
 */
class InitListener(val kind: Int) : OnInitializationCompleteListener {

    /**
     * This is deliberately empty. The ads SDK needs a listener, and nothing waits for this
     * callback.
     */
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {}
}
