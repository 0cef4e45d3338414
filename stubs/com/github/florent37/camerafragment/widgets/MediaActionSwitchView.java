// Stand-in for camerafragment's widget (not served): a label that shows photo or video mode.
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class MediaActionSwitchView extends AppCompatTextView {
    public MediaActionSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        displayActionWillSwitchVideo();
    }

    /** Video mode: a press switches to photos. */
    public void displayActionWillSwitchPhoto() {
        setText("Video");
    }

    /** Photo mode: a press switches to video. */
    public void displayActionWillSwitchVideo() {
        setText("Photo");
    }
}
