// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): the image view it is, with none of
// its zoom gestures (the app calls only ImageView members on it).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
