package com.synevo.videorecovery

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.callbacks.CallbackAdapter
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.synevo.videorecovery.Activity.LanguageActivity
import com.synevo.videorecovery.Activity.List_Activity
import com.synevo.videorecovery.Class.AppClass_
import com.synevo.videorecovery.Class.GoogleMobileAdsConsentManager
import com.synevo.videorecovery.Class.Scanners
import consentsdk.ConsentInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.File
import java.time.Duration

/** Ads, consent and analytics through their stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdsConsentTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The manager is a process-wide singleton; each test's application gets its own.
        GoogleMobileAdsConsentManager.instance = null
        // The main screen enqueues work: a WorkManager of the test's own, as the manifest's startup
        // provider would make on a device.
        val config = Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    private fun manager() = GoogleMobileAdsConsentManager.getInstance(app)!!

    private fun adsFlagsOn(vararg keys: String) {
        val edit = app.getSharedPreferences("ADS", Context.MODE_PRIVATE).edit()
        keys.forEach { edit.putString(it, "1") }
        edit.commit()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Messages logged by ad-load failures ("No fill.") under the given tag. */
    private fun noFills(tag: String) = ShadowLog.getLogsForTag(tag).count { it.msg == "No fill." }

    @Test
    fun unknownConsentMeansNoAdRequestEvenWithTheFlagsOn() {
        adsFlagsOn("lang_admob_inter", "lang_admob_native")
        assertFalse(manager().canRequestAds())

        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        idle()

        assertEquals(0, noFills("LanguageActivity"))
        assertEquals(View.VISIBLE, activity.img_lang.visibility)
        // The screen's analytics event went out all the same.
        val events = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.first }
        assertTrue(events.contains("LanguageScreen"))
    }

    @Test
    fun withConsentTheLanguageScreenAsksForItsAdAndStillWorksWhenNoneComes() {
        manager().consentInformation.setConsentStatus(ConsentInformation.STATUS_OBTAINED)
        assertTrue(manager().canRequestAds())
        adsFlagsOn("lang_admob_inter", "lang_admob_native")

        Robolectric.buildActivity(LanguageActivity::class.java).setup()
        idle()
        // The interstitial request was made and got no fill.
        assertEquals(1, noFills("LanguageActivity"))
    }

    @Test
    fun openingTheMainScreenGathersConsentOnceAndTheFailureAllowsNoAds() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()

        assertEquals(1, ShadowLog.getLogsForTag("MainActivity").count { it.msg.startsWith("Consent gathering failed") })
        assertTrue(manager().consentInformation.isConsentInfoUpdated)
        assertFalse(manager().canRequestAds())
    }

    @Test
    fun privacyOptionsFormReportsWhyItIsNotShown() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val codes = ArrayList<Int>()

        // Unknown status, no form: code 1.
        manager().showPrivacyOptionsForm(activity) { codes.add(it.errorCode) }
        idle()
        // Consent still required: code 2.
        manager().consentInformation.setConsentStatus(ConsentInformation.STATUS_REQUIRED)
        manager().showPrivacyOptionsForm(activity) { codes.add(it.errorCode) }
        idle()

        assertEquals(listOf(1, 2), codes)
        assertFalse(manager().isPrivacyOptionsRequired)
        manager().consentInformation.setConsentStatus(ConsentInformation.STATUS_OBTAINED)
        assertTrue(manager().isPrivacyOptionsRequired)
    }

    @Test
    fun scanResultButtonGoesStraightOnWhenTheInterstitialGetsNoFill() {
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        // All-files access granted (an app-op on the first external volume).
        ShadowEnvironment.addExternalDir("external")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED
        )
        Scanners.folderImage.clear()
        val movie = File(Environment.getExternalStorageDirectory(), "Movies/one.mp4")
        movie.parentFile!!.mkdirs()
        movie.writeBytes(ByteArray(2048))
        manager().consentInformation.setConsentStatus(ConsentInformation.STATUS_OBTAINED)
        adsFlagsOn("scanner_show_admob_inter", "main_admob_native")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.video_scan).performClick()
        idle()
        assertEquals(1, noFills("Scanner"))

        activity.findViewById<View>(R.id.video_scan).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(List_Activity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLoadedNativeAdTakesThePlaceOfTheLanguageImage() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()

        CallbackAdapter(activity, 4).onNativeAdLoaded(object : NativeAd() {})

        assertEquals(View.GONE, activity.img_lang.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.my_template).visibility)
    }

    @Test
    fun appOpenManagerReportsCompletionAtOnceWhenNoAdIsReady() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val manager = AppClass_.appOpenAdManager
        var completed = 0

        manager.showAdIfAvailable(activity, object : AppClass_.OnShowAdCompleteListener {
            override fun onShowAdComplete() {
                completed++
            }
        })
        assertEquals(1, completed)
        idle()
        // The load it started got no fill; the manager is free to load again.
        assertEquals(1, noFills("AppOpenAdManager"))
        assertFalse(manager.isAdAvailable)
        manager.loadAd(activity)
        idle()
        assertEquals(2, noFills("AppOpenAdManager"))
    }
}
