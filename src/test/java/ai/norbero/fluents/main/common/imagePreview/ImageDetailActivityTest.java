/*
 * Checks that the full-screen image pager opens on the requested index and can page back, using
 * two solid-colour PNGs uploaded through Backend. The test registers an account, uploads a red and
 * a blue image and signs in. It then has MainActivity open both URLs at index 1 and starts the
 * intent MainActivity queued. shown reads the centre pixel of the bound page's bitmap, so each
 * colour check proves which image actually loaded, not only which page is current. Native graphics
 * mode gives decoded bitmaps real pixels for getPixel to read.
 */
package ai.norbero.fluents.main.common.imagePreview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.main.MainActivity;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.Backend;

/** The full-screen pager opens at the asked image and pages between the served images. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDetailActivityTest {
    /**
     * Opaque ARGB values, matching the ARGB int that Bitmap.getPixel returns, so a pixel read back
     * from the loaded image compares equal.
     */
    private static final int RED = 0xFFD00000;
    private static final int BLUE = 0xFF0000D0;

    @Test
    public void opensAtTheSecondImageAndPagingShowsTheFirst() throws Exception {
        Backend.Account lee = Backend.register("previewlee", "pw", true);
        String red = upload(lee, RED);
        String blue = upload(lee, BLUE);
        Backend.signIn(lee);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Index 1 picks the second URL, so the pager should open on the blue image.
        host.openImages(new String[]{red, blue}, 1);
        ImageDetailActivity preview = Robolectric.buildActivity(ImageDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ViewPager2 pager = preview.findViewById(R.id.pager);

        assertEquals(1, pager.getCurrentItem());
        // Images load asynchronously, and shown returns 0 until the bitmap is set, so the test
        // waits on the pixel before asserting it.
        Backend.await(() -> shown(pager, 1) == BLUE);
        assertEquals(BLUE, shown(pager, 1));

        // Passing false skips the smooth scroll, so page 0 is bound without waiting for an
        // animation.
        pager.setCurrentItem(0, false);
        Backend.await(() -> shown(pager, 0) == RED);
        assertEquals(RED, shown(pager, 0));
    }

    /** The colour at the middle of the image shown on the page, 0 while none is. */
    private static int shown(ViewPager2 pager, int page) {
        // ViewPager2 holds its pages in an inner RecyclerView at child 0. A holder is found by
        // adapter position only while that page is bound, hence the null case below.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(page);
        if (holder == null) {
            return 0;
        }
        ImageView image = holder.itemView.findViewById(R.id.imageItem);
        // Pixel (5, 5) lies in the middle of the 10×10 upload. Any other drawable, such as an
        // empty or placeholder one, counts as 0.
        return image.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5) : 0;
    }

    /**
     * Fills a 10×10 image with one colour, encodes it as PNG and posts it as the given account.
     * The data.url from the response is what the pager is later asked to load.
     */
    private static String upload(Backend.Account as, int color) throws Exception {
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                image.setRGB(x, y, color);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Backend.call("POST", "api/v1/images/event/page.png", as.token, "image/png", out.toByteArray())
                .getAsJsonObject("data").get("url").getAsString();
    }
}
