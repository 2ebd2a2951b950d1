package app.recovery.ui;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synevo.videorecovery.Class.Deldata.Audio_list;

import res.DrawableLoader;
import tabs.TabEntry;
import tabs.TabEntryView;
import tabs.TabSelectionListener;

/**
 * Mode 0 expects target to be an Audio_list; any other mode expects a ViewPager, and a mismatched
 * target throws ClassCastException.
 */
public final class TabSelectListener implements TabSelectionListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public TabSelectListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override // tabs.TabSelectionListener
    public final void onTabSelected(TabEntry selectedTab) {
        switch (this.mode) {
            case 0:
                // Reapply the icon of the first tab
                Audio_list audio_list = (Audio_list) this.target;
                // Always restores the first tab's icon from tabIcons[0], whichever tab was
                // selected.
                TabEntry tab = audio_list.tabLayout.e(0);
                int i = audio_list.tabIcons[0];
                TabLayout tabLayout = tab.parent;
                // A tab without a parent TabLayout has no context to load the drawable from.
                if (tabLayout == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                tab.icon = DrawableLoader.load(tabLayout.getContext(), i);
                TabLayout tabLayout2 = tab.parent;
                if (tabLayout2.g0 == 1 || tabLayout2.j0 == 2) {
                    tabLayout2.k(true);
                }
                TabEntryView tabView = tab.view;
                // With no view yet, only the tab's stored icon changes.
                if (tabView != null) {
                    tabView.update();
                    return;
                }
                return;
            default:
                ((ViewPager) this.target).setCurrentItem(selectedTab.position);
                return;
        }
    }
}
