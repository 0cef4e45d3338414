// Stand-in for camerafragment's widget (not served): a label that shows which camera is in use.
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class CameraSwitchView extends AppCompatTextView {
    public CameraSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        displayBackCamera();
    }

    /** Front camera. */
    public void displayFrontCamera() {
        setText("Front");
    }

    /** Back camera. */
    public void displayBackCamera() {
        setText("Back");
    }
}
