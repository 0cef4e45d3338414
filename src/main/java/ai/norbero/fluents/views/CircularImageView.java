package ai.norbero.fluents.views;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The round avatar view of the layouts and screens: the served CircleImageView under the app's name.
 */
public class CircularImageView extends CircleImageView {
    public CircularImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor; attrs go on to CircleImageView so the XML attributes
     * take effect.
     */
    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
