/*
 * A SwipeRefreshLayout that moves its progress spinner to start and end offsets read from
 * dimension resources. Both constructors apply them. The false argument leaves the spinner
 * unscaled during the pull.
 */
package ai.norbero.fluents.views;

import ai.norbero.fluents.R;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshPreLollyPop extends SwipeRefreshLayout {

    private void setRefreshOffsets() {

        float refreshLayoutStartOffset = getResources().getDimension(R.dimen.refresh_layout_start_offset);
        float refreshLayoutEndOffset = getResources().getDimension(R.dimen.refresh_layout_end_offset);

        // Offsets are truncated to whole pixels; the start offset is where the spinner rests and
        // the end offset is where it stops while refreshing.
        setProgressViewOffset(false, (int) refreshLayoutStartOffset, (int) refreshLayoutEndOffset);
    }

    public SwipeRefreshPreLollyPop(Context context) {
        super(context);
        setRefreshOffsets();
    }

    public SwipeRefreshPreLollyPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshOffsets();
    }
}
