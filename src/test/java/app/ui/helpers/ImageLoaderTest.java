package app.ui.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import ai.norbero.fluents.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** An image uploaded to the backend and loaded by its URL ends up drawn in the view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {
    private static final int COLOR = 0xFF12AB34;

    @Test
    public void servedImageIsShownInTheView() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            System.setProperty("fluents.backend", server.baseUrl());
            String token = post(server.baseUrl() + "api/v1/user/register", "application/json", null,
                    "{\"email\":\"img@example.com\",\"username\":\"img\"}".getBytes(StandardCharsets.UTF_8))
                    .get("token").getAsString();
            String url = post(server.baseUrl() + "api/v1/images/event/photo.png", "image/png", token, png())
                    .getAsJsonObject("data").get("url").getAsString();

            Context context = Application.Companion.getContext();
            ImageView view = new ImageView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
            ImageLoader.loadFromContext(context, url, view);

            long end = System.currentTimeMillis() + 20000;
            while (!shows(view.getDrawable()) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(COLOR, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(10, 10));
        } finally {
            server.stop();
        }
    }

    private static boolean shows(Drawable drawable) {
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
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject post(String url, String type, String token, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }
}
