/*
 * Sets up one friendship from both sides on the test backend, plus a third account with no
 * relation. It checks that getAllFriends hands exactly that friend to its callback.
 */
package app.account;

import static org.junit.Assert.assertEquals;

import app.model.User;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Backend;

/** The friends list goes out through the fuel client (ApiClient / ApiEndpoints) and its JSON reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class CommonManagerTest {
    @Test
    public void acceptedFriendsComeBackFromTheServer() {
        Backend.Account ann = Backend.register("cmann", "pw", true);
        Backend.Account bob = Backend.register("cmbob", "pw", true);
        Backend.register("cmcid", "pw", true);
        // The two relation updates, one from each side, are what make the pair friends here. The
        // third account gets neither.
        Backend.post(ann, "api/v1/user/relation/update", "user_id=" + bob.id + "&status=1");
        Backend.post(bob, "api/v1/user/relation/update", "user_id=" + ann.id + "&status=2");
        Backend.signIn(ann);

        List<User> friends = new ArrayList<>();
        boolean[] called = {false};
        CommonManager.Companion.getAllFriends(1, users -> {
            friends.addAll(users);
            called[0] = true;
            return Unit.INSTANCE;
        });
        // The list is filled inside the callback, so its size is read only after called turns
        // true.
        Backend.await(() -> called[0]);

        assertEquals(1, friends.size());
        assertEquals(bob.id, friends.get(0).getId());
    }
}
