package ai.norbero.fluents.main.common.imagePreview;

import androidx.viewpager2.widget.ViewPager2;

import i.a.z;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Runs on every page change, including the setCurrentItem jump made in onCreate.
        z.H();
    }
}
