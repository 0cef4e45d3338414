/*
 * A scroll view whose height limit comes from the width it is offered rather than from the
 * parent's height constraint.
 */
package ai.norbero.fluents.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewWithMaxHeight extends ScrollView {

    public ScrollViewWithMaxHeight(Context context) {
        super(context);
    }

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is discarded. The new AT_MOST spec is built from the width spec
        // value, so the view grows with its content up to that bound and scrolls past it.
        int expandSpec = MeasureSpec.makeMeasureSpec(widthMeasureSpec,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,  expandSpec);
    }

}
