/*
 * An edit text that reads a result limit attribute, defaulting to 10001, and calls
 * IntentParser.setup each time one is created. Each touch release hands the view to
 * IntentParser.handleTouch. The default edit-text touch handling still runs first. The result
 * reports true only for press and release events.
 */
package ai.norbero.fluents.views;

import ai.norbero.fluents.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.ui.helpers.IntentParser;

public class PlaceAutoCompleteView extends MaterialEditText {

    public int resultLimit;

    public PlaceAutoCompleteView(Context context) {
        super(context);
        // A null attribute set gives back default values, so resultLimit is 10001 here.
        readAttributes(context, null);
    }

    public PlaceAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public PlaceAutoCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlaceAutoCompleteView);
        resultLimit = a.getInteger(R.styleable.PlaceAutoCompleteView_pacv_resultLimit, 10001);
        IntentParser.setup(context);
        a.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass result is ignored; only press and release are reported as consumed.
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                IntentParser.handleTouch(this);
                break;
            case MotionEvent.ACTION_DOWN:
                break;
            default:
                return false;
        }
        return true;
    }
}
