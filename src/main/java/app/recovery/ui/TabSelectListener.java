package app.recovery.ui;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synevo.videorecovery.Class.Deldata.Audio_list;

/**
 * Mode 0 expects target to be an Audio_list; any other mode expects a ViewPager, and a mismatched
 * target throws ClassCastException.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public TabSelectListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab selectedTab) {
        switch (this.mode) {
            case 0:
                // Reapply the icon of the first tab
                Audio_list audio_list = (Audio_list) this.target;
                // Always restores the first tab's icon from tabIcons[0], whichever tab was
                // selected.
                TabLayout.Tab tab = audio_list.tabLayout.getTabAt(0);
                int i = audio_list.tabIcons[0];
                // setIcon throws IllegalArgumentException for a tab without a parent TabLayout,
                // and refreshes the tab's view when it has one.
                tab.setIcon(i);
                return;
            default:
                ((ViewPager) this.target).setCurrentItem(selectedTab.getPosition());
                return;
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
