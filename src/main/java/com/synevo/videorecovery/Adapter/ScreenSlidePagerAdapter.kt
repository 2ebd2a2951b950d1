/*
 * Supplies pages to a FragmentPagerAdapter. The page count is the size of the given list, while
 * each page is a new fragment chosen by position: a SettingsFragment at 1 and a
 * ScreenSlidePageFragment elsewhere.
 */
package com.synevo.videorecovery.Adapter

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.synevo.videorecovery.Fragment.ScreenSlidePageFragment
import com.synevo.videorecovery.Fragment.SettingsFragment

class ScreenSlidePagerAdapter(contextx: Context, ad: InterstitialAd?, fragmentList: ArrayList<ScreenSlidePageFragment>,
                              fm : FragmentManager) : FragmentPagerAdapter(fm) {

    private val fragments: ArrayList<ScreenSlidePageFragment> = fragmentList

    var context: Context = contextx


    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so the
     * fragments in the list are never themselves returned.
     */
    override fun getItem(position: Int): Fragment {
        return when(position){
            0 -> {
                ScreenSlidePageFragment()
            }
            1 -> {
                Log.d("TAG", "Ad wxxg.")
                SettingsFragment()
            }

            else -> ScreenSlidePageFragment()
        }
    }

}
