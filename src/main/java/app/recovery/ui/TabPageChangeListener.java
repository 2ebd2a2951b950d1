package app.recovery.ui;

import com.synevo.videorecovery.Class.Deldata.Audio_list;

import pager.PageChangeListener;

public final class TabPageChangeListener implements PageChangeListener {
    public TabPageChangeListener() {
    }

    @Override // pager.PageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // pager.PageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override // pager.PageChangeListener
    public final void onPageSelected(int i) {
        // Only the first page reacts: it leaves delete mode and refreshes the pager's adapter.
        if (i == 0) {
            Audio_list.del_check = false;
            Audio_list.isFragmentLoaded = true;
            Audio_list.viewPager.getAdapter().notifyDataSetChanged();
            Audio_list.viewPager.setCurrentItem(i);
            // A selectedItemvid of -1 picks allgoneprivate for delpath; any other value picks
            // allvisprivate.
            if (Audio_list.selectedItemvid == -1) {
                Audio_list.allgoneprivate("Video", "delpath");
            } else {
                Audio_list.allvisprivate("Video");
            }
        }
    }
}
