/*
 * Uploads a 20 by 20 PNG filled with one colour to the backend, then loads its returned URL into a
 * 40 by 40 ImageView through ImageLoader. It polls until the view shows a bitmap whose sample
 * pixel has that colour. NATIVE graphics mode makes Robolectric's bitmaps hold real pixels, so
 * getPixel reads back what was drawn.
 */
package app.ui.helpers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import ai.norbero.fluents.Application;


import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.Backend;


/** An image uploaded to the backend and loaded by its URL ends up drawn in the view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {
    /**
     * The alpha byte is FF, so the pixel read back can equal the written ARGB value exactly.
     */
    private static final int COLOR = 0xFF12AB34;

    @Test
    public void servedImageIsShownInTheView() throws Exception {
        Backend.Account user = Backend.register("img", "pw", true);
        // The upload response carries the image's URL in data.url.
        String url = Backend.call("POST", "api/v1/images/event/photo.png", user.token, "image/png", png())
                .getAsJsonObject("data").get("url").getAsString();

        Context context = Application.Companion.getContext();
        ImageView view = new ImageView(context);
        // The layout params give the view a size before the image is loaded into it.
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        ImageLoader.loadFromContext(context, url, view);

        // The load runs in the background, so the drawable is awaited.
        Backend.await(() -> shows(view.getDrawable()));
        assertEquals(COLOR, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(10, 10));
    }

    private static boolean shows(Drawable drawable) {
        // The type is checked before the cast, and pixel (10, 10) lies inside the 20 by 20 source.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getPixel(10, 10) == COLOR;
    }

    private static byte[] png() throws Exception {
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                image.setRGB(x, y, COLOR);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so every pixel keeps COLOR.
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
