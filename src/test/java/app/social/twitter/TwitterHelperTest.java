/*
 * Drives TwitterHelper with a bare Activity and a callback that stores whatever it receives in the
 * test's fields. login() starts an activity for result. The test takes the request code that
 * Robolectric recorded and feeds a made-up result back through onActivityResult, then checks what
 * reached the callback.
 */
package app.social.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.model.User;

import com.twitter.sdk.android.core.TwitterException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Twitter sign-in hands on the account it was given as the app's user. */
@RunWith(RobolectricTestRunner.class)
public class TwitterHelperTest {
    /**
     * These fields stay null until the callback sets them, which is how the cancel test sees that
     * no profile arrived.
     */
    private String name;
    private String screenName;
    private User profile;
    private TwitterException error;

    private final TwitterCallback callback = new TwitterCallback() {
        @Override
        public void onUserNameLoaded(String userName, String userScreenName) {
            name = userName;
            screenName = userScreenName;
        }

        @Override
        public void onProfileLoaded(User user) {
            profile = user;
        }

        @Override
        public void onError(TwitterException exception) {
            error = exception;
        }
    };

    @Test
    public void signInGivesTheAccountAsAUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TwitterHelper helper = new TwitterHelper(activity, callback);
        helper.login();
        // The recorded request code is reused so that the result matches the request the helper
        // made.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();

        helper.onActivityResult(request.requestCode, Activity.RESULT_OK, new Intent()
                .putExtra("screen_name", "jane").putExtra("user_id", 42L).putExtra("tk", "token").putExtra("ts", "secret")
                .putExtra("name", "Jane Doe").putExtra("profile_image_url", "https://img.example/jane_normal.jpg"));

        assertEquals("jane", name);
        // The userScreenName argument receives the user_id value "42", not the screen name.
        assertEquals("42", screenName);
        assertEquals("jane", profile.getUsername());
        assertEquals("Jane Doe", profile.getFullName());
        // The "_normal" suffix is dropped from the image URL given in the extras.
        assertEquals("https://img.example/jane.jpg", profile.getAvatar());
        assertEquals(2, profile.getSocialType());
        assertEquals("42", profile.getSnsAccountId());
        assertEquals("token", profile.getSnsAccessToken());
        assertEquals("secret", profile.getSnsSecretToken());
    }

    @Test
    public void cancelledSignInIsAnError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TwitterHelper helper = new TwitterHelper(activity, callback);
        helper.login();
        // A cancelled result arrives with no data Intent at all.
        helper.onActivityResult(shadowOf(activity).getNextStartedActivityForResult().requestCode, Activity.RESULT_CANCELED, null);
        assertNotNull(error);
        // Cancelling reports an error and delivers no profile.
        assertEquals(null, profile);
    }
}
