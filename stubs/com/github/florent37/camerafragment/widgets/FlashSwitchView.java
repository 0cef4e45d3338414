// Stand-in for camerafragment's widget (not served): a label that shows the flash mode.
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class FlashSwitchView extends AppCompatTextView {
    public FlashSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        displayFlashAuto();
    }

    /** Flash on. */
    public void displayFlashOn() {
        setText("Flash on");
    }

    /** Flash off. */
    public void displayFlashOff() {
        setText("Flash off");
    }

    /** Flash auto. */
    public void displayFlashAuto() {
        setText("Flash auto");
    }
}
