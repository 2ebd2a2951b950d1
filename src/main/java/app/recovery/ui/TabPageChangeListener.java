/*
 * When the ViewPager lands on its first page, this resets Audio_list's delete flag, marks the
 * fragment as loaded, refreshes the pager's pages and calls one of two visibility helpers. Other
 * pages and scroll events do nothing.
 */
package app.recovery.ui;

import com.synevo.videorecovery.Class.Deldata.Audio_list;

import androidx.viewpager.widget.ViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public TabPageChangeListener() {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        if (i == 0) {
            Audio_list.del_check = false;
            Audio_list.isFragmentLoaded = true;
            Audio_list.viewPager.getAdapter().notifyDataSetChanged();
            Audio_list.viewPager.setCurrentItem(i);
            // A selectedItemvid of -1 takes the allgoneprivate branch; any other value, including
            // position 0, takes allvisprivate.
            if (Audio_list.selectedItemvid == -1) {
                Audio_list.allgoneprivate("Video", "delpath");
            } else {
                Audio_list.allvisprivate("Video");
            }
        }
    }
}
