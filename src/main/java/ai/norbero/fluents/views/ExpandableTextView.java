/*
 * A vertical layout holding a content TextView and a toggle TextView, found by id after inflation.
 * It clamps long text to maxCollapsedLines and animates the layout height when the toggle is
 * clicked. setText or bindExpandState sets needsMeasure. The next onMeasure then measures the full
 * text, records its height and the clamped height, and shows the toggle only when the text has
 * more lines than the limit. onClick flips the state and runs ExpandAnimation.
 * ExpandCollapseListener clears the animating flag, notifies the listener and reapplies the line
 * limit. The expanded flag is true while the text is clamped.
 */
package ai.norbero.fluents.views;

import ai.norbero.fluents.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    public static final String TAG =
            ExpandableTextView.class.getSimpleName();
    public static final float DEFAULT_ALPHA_RATIO = 0.7f;
    public static final String SHOW_MORE_TEXT = "show more";
    public static final String SHOW_LESS_TEXT = "show less";
    public static final int DEFAULT_ANIMATION_DURATION = 300;
    public static final int DEFAULT_MAX_LINES = 8;
    public TextView contentView;
    public TextView toggleView;
    public String expandText;
    public String collapseText;
    /**
     * Set by setText and cleared by onMeasure, so the full measuring pass runs once per text
     * change.
     */
    public boolean needsMeasure;
    /**
     * While true, onInterceptTouchEvent takes every touch away from the children, so the toggle
     * cannot be clicked mid-animation.
     */
    public boolean animating;
    /**
     * Optional store of per-position states, used when the view is recycled in a list. onClick
     * writes the new state into it.
     */
    public SparseBooleanArray expandStates;
    public int position;
    public OnExpandStateChangeListener listener;
    public boolean expanded = true;
    public int maxCollapsedLines;
    public int animationDuration;
    public float alphaRatio;

    // measured height of the entire text, not just the lines that are displayed
    public int fullTextHeight;
    /**
     * Height of the whole view with the text clamped, taken in onMeasure; collapsing animates back
     * to it.
     */
    public int expandedHeight;
    /**
     * Height of everything in the view except the content text, such as the toggle and padding.
     * The animation subtracts it to turn a layout height into a max height for the content.
     */
    public int verticalOffset;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public static int measureTextHeight(@NonNull TextView textView) {
        // The top of line index lineCount is the bottom of the last line, so this is the full text
        // height plus compound padding. It needs a layout, which exists only after the TextView
        // has been measured.
        return textView.getLayout().getLineTop(textView.getLineCount()) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }

    @Nullable
    public CharSequence getText() {
        // Returns an empty string before inflation has bound the content view.
        return contentView == null ? "" : contentView.getText();
    }

    @Override
    public void onClick(View view) {
        if (toggleView.getVisibility() != View.VISIBLE) return;

        expanded = !expanded;
        // The toggle shows expandText while clamped and collapseText while the full text is shown.
        toggleView.setText(expanded ? expandText : collapseText);
        if (expandStates != null) {
            expandStates.put(position, expanded);
        }
        animating = true;
        // Clamping animates back to the stored clamped height. Expanding adds the hidden text
        // height. Example: view 300, content 240, full text 600 gives a target of 660.
        Animation animation = expanded ? new ExpandAnimation(ExpandableTextView.this,
                getHeight(), expandedHeight) : new ExpandAnimation(ExpandableTextView.this,
                getHeight(), getHeight() + fullTextHeight - contentView.getHeight());
        animation.setFillAfter(true);
        animation.setAnimationListener(new ExpandCollapseListener());
        clearAnimation();
        startAnimation(animation);

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return animating;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!needsMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        needsMeasure = false;
        // The first pass measures with no line limit and the toggle hidden, so the line count and
        // fullTextHeight reflect the whole text.
        toggleView.setVisibility(View.GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Text that fits within the limit keeps the toggle hidden and stays unclamped.
        if (contentView.getLineCount() <= maxCollapsedLines) return;

        fullTextHeight = measureTextHeight(contentView);

        if (expanded) {
            contentView.setMaxLines(maxCollapsedLines);
        }

        toggleView.setVisibility(View.VISIBLE);
        // A second pass is needed because the clamp and the now visible toggle change the measured
        // height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        if (expanded) {
            // The view's and content's heights are only final after layout, so the offset is taken
            // in a posted runnable.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    verticalOffset = getHeight() - contentView.getHeight();
                }
            });
            expandedHeight = getMeasuredHeight();
        }
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    public void setText(@Nullable CharSequence text) {
        needsMeasure = true;
        contentView.setText(text);
        // Empty or null text hides the view. onMeasure skips its work while the view is GONE, so
        // needsMeasure stays set until text appears.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }


    private void bindViews() {
        contentView = (TextView) findViewById(R.id.expandable_text);
        toggleView = (TextView) findViewById(R.id.expand_collapse);

        toggleView.setText(expanded ? expandText: collapseText);
        toggleView.setOnClickListener(this);
    }

    public void bindExpandState(@Nullable CharSequence text,
                                @NonNull SparseBooleanArray expandState,
                                int position) {
        this.expandStates = expandState;
        this.position = position;
        // Positions with no stored state default to clamped. clearAnimation stops any animation
        // left over from a previous binding.
        boolean currentExpanded = expandState.get(position, true);
        clearAnimation();
        expanded = currentExpanded;
        toggleView.setText(expanded ? expandText : collapseText);
        setText(text);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The animation writes a fixed pixel height into the layout params, so it is reset to
        // WRAP_CONTENT here. The view must already have layout params.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    private void readAttributes(AttributeSet attrs) {

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView );
        // Defaults: 8 max lines, 300 ms duration, 0.7 alpha.
        maxCollapsedLines = a.getInt(R.styleable.ExpandableTextView_etv_maxCollapsedLines, DEFAULT_MAX_LINES);
        animationDuration = a.getInt(R.styleable.ExpandableTextView_etv_animDuration, DEFAULT_ANIMATION_DURATION);
        alphaRatio = a.getFloat(R.styleable.ExpandableTextView_etv_animAlphaStart, DEFAULT_ALPHA_RATIO);
        expandText = a.getString(R.styleable.ExpandableTextView_etv_expandText);
        collapseText = a.getString(R.styleable.ExpandableTextView_etv_collapseText);
        if (expandText == null) {
            expandText = SHOW_MORE_TEXT;
        }
        if (collapseText == null) {
            collapseText = SHOW_LESS_TEXT;
        }
        a.recycle();

        setOrientation(LinearLayout.VERTICAL);
        // The view starts hidden and appears only once setText receives non-empty text.
        setVisibility(GONE);
    }

    public static void fadeView(View view, float initAlpha) {
        setAlphaInstant(view, initAlpha);
    }

    public static void setAlphaInstant(View view, float alpha) {
        // A zero-duration alpha animation with fillAfter holds the view at a fixed alpha. Starting
        // it replaces any animation already running on that view.
        view.startAnimation(getAlphaAnimation(view, alpha, alpha));
    }

    private static Animation getAlphaAnimation(View view, float toAlpha, float fromAlpha) {
        Animation desiredAnim = new AlphaAnimation(toAlpha, fromAlpha);
        desiredAnim.setDuration(0);
        desiredAnim.setFillAfter(true);
        return desiredAnim;
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public class ExpandAnimation extends Animation {

        public final int endHeight;
        public final int startHeight;
        public final View target;

        public ExpandAnimation(View target, int startHeight, int endHeight) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animationDuration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {

            // Linear interpolation between the two heights. Example: 300 to 660 at time 0.5 gives
            // 480.
            final int newHeight = (int) ((endHeight - startHeight) * interpolatedTime + startHeight);

            contentView.setMaxHeight(newHeight - verticalOffset);
            if (Float.compare(alphaRatio, 1f) != 0) {
                // Content alpha rises from alphaRatio to 1 over the animation; a ratio of exactly
                // 1 skips the fade.
                fadeView(contentView, alphaRatio + interpolatedTime * (1f - alphaRatio));
            }

            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    private class ExpandCollapseListener implements Animation.AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {
            clearAnimation();
            animating = false;
            if (listener != null) {
                // Because expanded holds the clamped state, the listener receives true when the
                // full text is now shown.
                listener.onExpandStateChanged(contentView, !expanded);
            }
            if (expanded) {
                // The max height set during the animation does not clamp by lines, so the line
                // limit is restored once clamping ends.
                contentView.setMaxLines(maxCollapsedLines);
            }
        }

        @Override
        public void onAnimationStart(Animation animation) {
            fadeView(contentView, alphaRatio);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
