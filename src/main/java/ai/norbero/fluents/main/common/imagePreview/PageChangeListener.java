/*
 * Releases every Jzvd video player each time the pager selects a page, stopping any playback.
 */
package ai.norbero.fluents.main.common.imagePreview;

import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        Jzvd.releaseAllVideos();
    }
}
