// Stand-in for MaterialChipsInput's ChipView (not served): a label on a rounded coloured chip.
package com.pchmn.materialchips;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The library's ChipView is a layout with an avatar icon, a label and a delete button; this stub
 * is one text view with neither avatar nor delete button.
 */
public class ChipView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public ChipView(Context context) {
        this(context, null);
    }

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        background.setCornerRadius(16 * density);
        background.setColor(0xFFE0E0E0);
        setBackground(background);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinHeight(Math.round(32 * density));
        int padding = Math.round(12 * density);
        setPadding(padding, 0, padding, 0);
    }

    public void setLabel(String label) {
        setText(label);
    }

    public String getLabel() {
        return getText().toString();
    }

    public void setLabelColor(int color) {
        setTextColor(color);
    }

    public void setChipBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setOnChipClicked(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
