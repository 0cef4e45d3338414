// Shrunk name of androidx.fragment.app.FragmentPagerAdapter; extends it.
package f.r.b;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class o_2 extends FragmentPagerAdapter {
    public o_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
