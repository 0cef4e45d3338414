// Stand-in for camerafragment's widget (not served): a round button whose word tells what a press does.
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class RecordButton extends AppCompatTextView {
    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(0xFFD32F2F);
        setBackground(disc);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        displayPhotoState();
    }

    /** Takes a photo. */
    public void displayPhotoState() {
        setText("Shoot");
    }

    /** Stops the recording. */
    public void displayVideoRecordStateInProgress() {
        setText("Stop");
    }

    /** Starts a recording. */
    public void displayVideoRecordStateReady() {
        setText("Record");
    }
}
