package com.synevo.videorecovery

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.synevo.videorecovery.Adapter.ScreenSlidePagerAdapter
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
    }

    override fun onBackPressed() {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>".
        val fragment = supportFragmentManager.findFragmentByTag("android:switcher:" + pager.id + ":" + pager.currentItem)
        if (fragment !is IOnBackPressed || fragment.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
