package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import testing.Backend;

/** followUser goes out through the fuel client and counts as done only when the reply's status is 200. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    @Test
    public void followIsDoneOnlyOnStatus200() {
        Backend.Account ann = Backend.register("amann", "pw", true);
        Backend.Account bob = Backend.register("ambob", "pw", true);
        Backend.Account cid = Backend.register("amcid", "pw", true);
        Backend.post(cid, "api/v1/user/relation/update", "user_id=" + ann.id + "&status=-1");
        Backend.signIn(ann);

        boolean[] done = {false, false};
        AccountManager.Companion.followUser(cid.id, true, () -> {
            done[1] = true;
            return Unit.INSTANCE;
        });
        AccountManager.Companion.followUser(bob.id, true, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        // Both replies are logged when they arrive, before the status is read.
        Backend.await(() -> done[0] && ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("This user is blocked")));

        assertTrue(done[0]);
        assertTrue(Backend.get(ann, "api/v1/user/info?user_id=" + bob.id).getAsJsonObject("user").get("is_followed").getAsBoolean());
        // The blocked user's reply is status 403: no success, and nothing is recorded.
        assertFalse(done[1]);
        assertEquals(false, Backend.get(ann, "api/v1/user/info?user_id=" + cid.id).getAsJsonObject("user").get("is_followed").getAsBoolean());
    }
}
