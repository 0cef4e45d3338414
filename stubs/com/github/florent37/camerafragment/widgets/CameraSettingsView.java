// Stand-in for camerafragment's widget (not served): the settings button, as a word.
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class CameraSettingsView extends AppCompatTextView {
    public CameraSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setText("Settings");
    }
}
