/*
 * Drives the messaging service under Robolectric. The tap helper builds a fresh service, turns key
 * and value pairs into a message's data and delivers it. It then reads back the intents stored in
 * the posted notification's content intent. Three tests check which screen each message type leads
 * to, and that an earlier notification keeps its own post id after a later one is posted. The last
 * test signs in, starts the main screen and deletes the device token on the server; the delete
 * succeeding shows that the app registered the token.
 */
package ai.norbero.fluents.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.main.gig.detail.GigDetailsActivity;
import ai.norbero.fluents.main.main.MainActivity;
import ai.norbero.fluents.main.post.details.PostDetailsActivity;
import ai.norbero.fluents.main.profile.ProfileActivity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

/** Push messages: each posts a notification whose tap opens the screen of its type; the device token reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class AppMessagingServiceTest {
    /**
     * Set by each call to tap to the notification just posted. Tests read its title and text from
     * it, or keep it aside before the next tap replaces it.
     */
    private Notification notification;

    /** Delivers a message and returns the intents that the posted notification's tap starts, the target last. */
    private List<Intent> tap(String... keysAndValues) {
        AppMessagingService service = Robolectric.buildService(AppMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        // Arguments alternate key, value. An odd count throws ArrayIndexOutOfBoundsException on
        // the last key, and a repeated key keeps its later value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notifications so that index 0 below is the one this message posted, even
        // when a test taps several times.
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage(data));
        notification = shadowOf(manager).getAllNotifications().get(0);
        return List.of(shadowOf(notification.contentIntent).getSavedIntents());
    }

    @Test
    public void gigMessageOpensThatGigsDetailsOverTheMainScreen() {
        List<Intent> intents = tap("type", "gig", "gig_id", "17", "body", "A gig for you");

        // The target is the last saved intent. The main screen at index 0 sits beneath it in the
        // stack, so leaving the details returns to the main screen.
        Intent target = intents.get(intents.size() - 1);
        assertEquals(GigDetailsActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(17, target.getIntExtra(GigDetailsActivity.POST_ID_EXTRA_KEY, -1));
        assertEquals(MainActivity.class.getName(), intents.get(0).getComponent().getClassName());
        assertEquals("「Gig」", shadowOf(notification).getContentTitle().toString());
        assertEquals("A gig for you", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void otherTypesOpenMainProfileOrPost() {
        assertEquals(MainActivity.class.getName(), tap("body", "Hello").get(0).getComponent().getClassName());

        List<Intent> follow = tap("type", "follow", "user_id", "8");
        Intent profile = follow.get(follow.size() - 1);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // Ids arrive as strings in message data but must reach the screen as int extras: "8" is
        // read back as 8, and -1 would mean the extra is missing.
        assertEquals(8, profile.getIntExtra("ProfileActivity.USER_ID_EXTRA_KEY", -1));

        List<Intent> like = tap("type", "like", "post_id", "9");
        Intent post = like.get(like.size() - 1);
        assertEquals(PostDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(9, post.getIntExtra(PostDetailsActivity.POST_ID_EXTRA_KEY, -1));
    }

    @Test
    public void anOlderNotificationStillOpensItsOwnPost() {
        tap("type", "like", "post_id", "21");
        Notification older = notification;
        // A second like notification for post 22. If both notifications shared one pending intent
        // with updated extras, the older one would now carry 22.
        tap("type", "like", "post_id", "22");

        List<Intent> intents = List.of(shadowOf(older.contentIntent).getSavedIntents());
        assertEquals(21, intents.get(intents.size() - 1).getIntExtra(PostDetailsActivity.POST_ID_EXTRA_KEY, -1));
    }

    @Test
    public void deviceTokenReachesTheServerOnceSignedIn() {
        Backend.Account rae = Backend.register("tokenrae", "secret1", false);
        Backend.signIn(rae);
        Robolectric.buildActivity(MainActivity.class).setup();

        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        String body = "{\"device_token\":\"" + token + "\"}";
        // Removing the token succeeds only once the app has registered it.
        boolean[] registered = {false};
        // The condition given to Backend.await both sends the delete and records its outcome, so
        // the assertion below sees the last attempt's result.
        Backend.await(() -> registered[0] = "success".equals(Backend.call("DELETE", "api/v1/user/device", rae.token,
                "application/json", body).get("message").getAsString()));
        assertTrue(registered[0]);
    }
}
