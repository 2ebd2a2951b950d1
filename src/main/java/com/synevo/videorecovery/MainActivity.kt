package com.synevo.videorecovery

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.MobileAds
import com.synevo.videorecovery.Adapter.ScreenSlidePagerAdapter
import com.synevo.videorecovery.Class.GoogleMobileAdsConsentManager
import com.synevo.videorecovery.Fragment.ScreenSlidePageFragment

/**
 * Main screen: a ViewPager whose page 0 is the scan page and page 1 the settings page. Back asks
 * the current page first; a page answering true lets the activity handle it.
 */
class MainActivity : AppCompatActivity() {
    lateinit var pager: ViewPager

    companion object {
        /**
         * Shared back flag: the pages set it to true whenever their view is built and report it
         * from onBackPressed.
         */
        var myCondition: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        pager = findViewById(R.id.pager)
        val fragmentList = ArrayList<ScreenSlidePageFragment>()
        fragmentList.add(ScreenSlidePageFragment.newInstance("Home", Color.WHITE))
        fragmentList.add(ScreenSlidePageFragment.newInstance("Settings", Color.WHITE))
        pager.adapter = ScreenSlidePagerAdapter(this, null, fragmentList, supportFragmentManager)

        // Consent is gathered here; the ads SDK starts once the answer allows ad requests.
        val consentManager = GoogleMobileAdsConsentManager.getInstance(this)
        consentManager.gatherConsent(this) { error ->
            if (error != null) Log.w("MainActivity", "Consent gathering failed: " + error.message)
            if (consentManager.canRequestAds()) MobileAds.initialize(this) {}
        }
    }

    override fun onBackPressed() {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>".
        val fragment = supportFragmentManager.findFragmentByTag("android:switcher:" + pager.id + ":" + pager.currentItem)
        if (fragment !is IOnBackPressed || fragment.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
