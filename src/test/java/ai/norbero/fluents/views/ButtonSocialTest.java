/*
 * Builds the social button in two ways: from an attribute set giving a text colour, square corners
 * and an outline, and from code with only a context. The first test reads these values back from
 * the text colour and the GradientDrawable background. The second checks only that layout and
 * drawing onto a 400 by 100 bitmap finish without throwing.
 */
package ai.norbero.fluents.views;

import static org.junit.Assert.assertEquals;

import ai.norbero.fluents.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The social button takes the look its layout gives it, and one made in code draws. */
@RunWith(RobolectricTestRunner.class)
public class ButtonSocialTest {

    @Test
    public void layoutValuesShowOnTheTextAndBackground() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ButtonSocial button = new ButtonSocial(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sb0_textColor, "#ff0000")
                .addAttribute(R.attr.sb4_roundedCorners, "false")
                .addAttribute(R.attr.sb7_outlined, "true").build());

        GradientDrawable background = (GradientDrawable) button.getBackground();
        assertEquals(Color.RED, button.getCurrentTextColor());
        // Outlined means a transparent fill, and turning rounded corners off gives a corner radius
        // of 0.
        assertEquals(Color.TRANSPARENT, background.getColor().getDefaultColor());
        assertEquals(0f, background.getCornerRadius(), 0f);
    }

    @Test
    public void aButtonMadeInCodeDraws() {
        ButtonSocial button = new ButtonSocial(Robolectric.buildActivity(Activity.class).setup().get());
        button.setText("Facebook");
        button.layout(0, 0, 400, 100);

        button.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
    }
}
