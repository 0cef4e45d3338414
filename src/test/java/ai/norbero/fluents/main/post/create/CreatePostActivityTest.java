/*
 * Drives the new-post screen from text entry, through picking media or capturing with the camera,
 * to posting. It checks the result intent, the server's post list and the home feed. open builds
 * the screen and types the text, and pick taps a media menu row and answers the started activity.
 * videoMark lays out the media grid to reach the first item's video icon. The two failure tests
 * post media that is refused or cannot get a thumbnail, and check that the screen stays open with
 * a snackbar message.
 */
package ai.norbero.fluents.main.post.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.PostScreens.rowText;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.post.CameraFragmentMainActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Post;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testing.Backend;
import testing.PostScreens;

/** A new post: text and media from the device or the camera, uploaded, saved, shown first at home. */
@RunWith(RobolectricTestRunner.class)
public class CreatePostActivityTest {

    private static CreatePostActivity open(String text) {
        CreatePostActivity activity = Robolectric.buildActivity(CreatePostActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.post_text)).setText(text);
        return activity;
    }

    /** Taps the menu row (0 device, 1 camera) and answers the screen it opens with the result. */
    private static void pick(CreatePostActivity activity, int row, Intent result) {
        RecyclerView menu = activity.findViewById(R.id.menu_recycler_view);
        // receiveResult answers the exact intent that the tap started, so the screen's result
        // handler sees its own request with RESULT_OK.
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    /** The video mark of the first picked item in the media grid. */
    private static View videoMark(CreatePostActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.media_recycler_view);
        // Measured at exactly 900×900 and laid out so the grid creates its first holder. Without
        // this, findViewHolderForAdapterPosition(0) would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 900);
        return grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_icon);
    }

    @Test
    public void aPostWithTextAndAPickedImageIsUploadedSavedAndShownFirstAtHome() throws Exception {
        Backend.Account ivy = Backend.register("createivy", "pw", true);
        Backend.signIn(ivy);
        File image = File.createTempFile("picked", ".png");
        // The 8×8 PNG from png() gives the picker a real, decodable image file.
        Files.write(image.toPath(), png());
        CreatePostActivity activity = open("Look at this");

        pick(activity, 0, new Intent().setData(Uri.fromFile(image)));
        // A picked PNG shows no video mark.
        assertEquals(View.GONE, videoMark(activity).getVisibility());
        shadowOf(activity).clickMenuItem(R.id.post_action);
        Backend.await(activity::isFinishing);

        Post saved = shadowOf(activity).getResultIntent().getParcelableExtra("RESULT_POST_DATA");
        assertEquals("Look at this", saved.getContent());
        String url = saved.getImages().get(0);
        // The saved image is a URL under the server's uploads path. The URL also serves as the
        // assertion message when the check fails.
        assertTrue(url, url.startsWith(Backend.server().baseUrl() + "uploads/"));
        // The first entry on page 1 of the user's posts must carry the same image URL.
        JsonObject first = Backend.get(ivy, "api/v1/user/post/list?page=1").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(url, first.getAsJsonArray("images").get(0).getAsString());

        // PostScreens.home() provides the home feed, whose first row must show the new post's
        // text.
        RecyclerView home = PostScreens.home();
        assertEquals("Look at this", rowText(home, 0, R.id.description));
    }

    @Test
    public void aVideoTooLargeForTheServerShowsItsMessage() throws Exception {
        Backend.signIn(Backend.register("createjon", "pw", true));
        File video = File.createTempFile("long", ".mp4");
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            // setLength gives the file a size of 21 MiB (21 × 1024 × 1024 = 22,020,096 bytes)
            // without writing content; the server answers it with File is too large.
            file.setLength(21 * 1024 * 1024);
        }
        CreatePostActivity activity = open("My long video");

        pick(activity, 0, new Intent().setData(Uri.fromFile(video)));
        assertEquals(View.VISIBLE, videoMark(activity).getVisibility());
        // When the video mark is shown it also carries a background drawable.
        assertNotNull(videoMark(activity).getBackground());
        shadowOf(activity).clickMenuItem(R.id.post_action);
        // A one-element array lets the lambda keep the snackbar view it found, since a lambda
        // cannot assign a local variable.
        TextView[] snackbar = new TextView[1];
        Backend.await(() -> (snackbar[0] = activity.findViewById(com.google.android.material.R.id.snackbar_text)) != null);

        assertEquals("File is too large", snackbar[0].getText().toString());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theCameraHandsBackAPhotoThatJoinsThePost() {
        Backend.signIn(Backend.register("createkim", "pw", true));
        // Camera and storage permissions are granted on the application before the camera row is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreatePostActivity activity = open("");
        RecyclerView menu = activity.findViewById(R.id.menu_recycler_view);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();

        CameraFragmentMainActivity camera = Robolectric.buildActivity(CameraFragmentMainActivity.class, request).setup().get();
        // Advances the main looper by one second so that work the camera screen posted to run
        // later has run before record is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        camera.findViewById(R.id.recordButton).performClick();

        assertTrue(camera.isFinishing());
        Intent result = shadowOf(camera).getResultIntent();
        // The default passed is true, so a missing extra fails the check. A false value goes with
        // the photo this test expects.
        assertTrue(!result.getBooleanExtra(CameraFragmentMainActivity.EXTRA_FILE_TYPE, true));
        // The returned path must name a non-empty file written by the capture.
        assertTrue(new File(result.getStringExtra(CameraFragmentMainActivity.EXTRA_FILE_PATH)).length() > 0);

        // The camera's result is handed back to the post screen as the answer to its original
        // request.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(activity).clickMenuItem(R.id.post_action);
        Backend.await(activity::isFinishing);
        Post saved = shadowOf(activity).getResultIntent().getParcelableExtra("RESULT_POST_DATA");
        assertEquals(1, saved.getImages().size());
    }

    @Test
    public void aVideoWithoutAThumbnailShowsTheFailureInsteadOfWaiting() throws Exception {
        Backend.signIn(Backend.register("createlou", "pw", true));
        // Its frames can't be read, so no thumbnail can be made and uploaded.
        File video = File.createTempFile("clip", ".mp4");
        // A 1 KiB file of zero bytes with an .mp4 name, so it is picked as a video.
        Files.write(video.toPath(), new byte[1024]);
        CreatePostActivity activity = open("My clip");

        pick(activity, 0, new Intent().setData(Uri.fromFile(video)));
        shadowOf(activity).clickMenuItem(R.id.post_action);
        TextView[] snackbar = new TextView[1];
        Backend.await(() -> (snackbar[0] = activity.findViewById(com.google.android.material.R.id.snackbar_text)) != null);

        assertNotNull(snackbar[0]);
        assertEquals(activity.getString(R.string.error_fail_create_post), snackbar[0].getText().toString());
        // The progress dialog must be dismissed once the failure is shown, so the screen is not
        // left waiting.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    /**
     * The new image's pixels are all zero, that is black. Only the fact that it encodes as a valid
     * PNG matters here.
     */
    private static byte[] png() throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
