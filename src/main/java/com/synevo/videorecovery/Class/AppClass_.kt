package com.synevo.videorecovery.Class

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Receives both per-activity callbacks and process-wide lifecycle events, and registers itself for
 * both in onCreate.
 */
class AppClass_ : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    override fun onCreate() {
        super.onCreate()
        // mFirebaseAnalytics is lateinit and is only assigned here, so reading it before onCreate
        // throws UninitializedPropertyAccessException.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true)
        AudienceNetworkAds.initialize(this)
        // Register the lifecycle callbacks
        registerActivityLifecycleCallbacks(this)

        // Observe the app process lifecycle
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Initialize the AppOpenAdManager
        appOpenAdManager = AppOpenAdManager()
        // The !! turns a null consent manager into a NullPointerException during app startup.
        val googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)!!

        // MobileAds is initialized here only when the consent manager already allows ad requests;
        // otherwise this step is skipped.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            MobileAds.initialize(this) {}
        }

    }


    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    companion object {
        lateinit var mFirebaseAnalytics: FirebaseAnalytics

        const val splash_admob_inter: String = "YOUR_SPLASH_ADMOB_INTER_UNIT_ID"
        const val lang_admob_native: String = "YOUR_LANG_ADMOB_NATIVE_UNIT_ID"
        const val lang_admob_inter: String = "YOUR_LANG_ADMOB_INTER_UNIT_ID"
        const val slider_admob_native: String = "YOUR_SLIDER_ADMOB_NATIVE_UNIT_ID"
        const val slider_admob_inter: String = "YOUR_SLIDER_ADMOB_INTER_UNIT_ID"
        const val play_admob_native: String = "YOUR_PLAY_ADMOB_NATIVE_UNIT_ID"
        const val List_play_admob_inter: String = "YOUR_LIST_PLAY_ADMOB_INTER_UNIT_ID"
        const val scanner_show_admob_inter: String = "YOUR_SCANNER_SHOW_ADMOB_INTER_UNIT_ID"

        val main_admob_native: String = "YOUR_MAIN_ADMOB_NATIVE_UNIT_ID"

        const val whatsapp_admob_inter: String = "YOUR_WHATSAPP_ADMOB_INTER_UNIT_ID"
        const val admob_appopen: String = "YOUR_ADMOB_APPOPEN_UNIT_ID"
        const val Setting_interstitial: String = "YOUR_SETTING_INTERSTITIAL_UNIT_ID"

        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var appOpenAdManager: AppOpenAdManager
        /**
         * The activity the foreground ad is shown over; while it is null, onMoveToForeground does
         * nothing.
         */
        var currentActivity: Activity? = null
    }


    /**
     * ON_START from ProcessLifecycleOwner fires once when the app as a whole becomes visible, not
     * for every activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Show the ad when the app comes to the foreground
        currentActivity?.let { activity ->
            appOpenAdManager.showAdIfAvailable(activity, object : OnShowAdCompleteListener {
                // The manager calls this after a dismiss, after a failed show, and when no ad is
                // ready, so the reference is cleared in every case.
                override fun onShowAdComplete() {
                    // Handle the completion of the ad display
                    currentActivity = null
                }
            })
        }
    }

    // Interface definition for a callback to be invoked when an app open ad is complete.
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /**
     * Inner class that loads and shows app open ads.
     */
    inner class AppOpenAdManager {

        /** Keep track of the app open ad. */
        private var appOpenAd: AppOpenAd? = null
        /**
         * Prevents overlapping loads; both load callbacks reset it so a failed load does not block
         * later attempts.
         */
        private var loadingAd = false
        /**
         * True from just before show() until dismissal or show failure.
         */
        var isShowingAd = false

        // Call this function to fetch an App Open Ad.
        fun loadAd(context: Context) {
            // Do not load an ad if an ad is already loaded or is loading.
            if (loadingAd || isAdAvailable) {
                return
            }
            loadingAd = true

            val request = AdRequest.Builder().build()
            // The orientation is fixed to portrait for every request.
            AppOpenAd.load(
                context,
                admob_appopen,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        Log.d("AppOpenAdManager", "Ad was loaded.")

                        appOpenAd = ad
                        loadingAd = false
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.d("AppOpenAdManager", loadAdError.message)
                        loadingAd = false
                    }
                },
            )
        }

        // Check if ad exists and can be shown.
        val isAdAvailable: Boolean
            get() = appOpenAd != null

        // Show the ad if one isn't already showing.
        fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {

            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.")
                return
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.")
                // The listener is called at once so the caller is not left waiting, then a load
                // starts for the next foreground event.
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
                return
            }


            // The callback is attached before show() so dismiss and failure events reach it.
            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.")
                    // The shown ad object is not reused; it is cleared and a new one is requested.
                    appOpenAd = null
                    isShowingAd = false
                    onShowAdCompleteListener.onShowAdComplete()
                    loadAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                    // Set the reference to null so isAdAvailable() returns false.
                    Log.d("AppOpenAdManager", adError.message)
                    appOpenAd = null
                    isShowingAd = false
                    onShowAdCompleteListener.onShowAdComplete()
                    loadAd(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("AppOpenAdManager", "Ad showed fullscreen content.")
                }
            }
            // Set before show() so an ON_START that arrives while the ad is on screen returns
            // early.
            isShowingAd = true
            appOpenAd?.show(activity)
        }

    }
}
