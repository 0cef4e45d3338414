/*
 * Each test registers fresh accounts on the test backend and stores a login. It fires manager
 * calls whose callbacks flip array flags, then waits through Backend.await on those flags and on
 * log lines before asserting. Log text is the only signal for replies that fire no callback, so
 * the waits depend on the managers logging those replies. Server state is read back through
 * Backend.get to confirm what was or was not recorded.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.ParamsSearch;
import app.ui.helpers.UserPrefs;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import testing.Backend;

/**
 * followUser goes out through the fuel client and counts as done only when the reply's status is 200; a refused
 * request ends quietly (the searches call fail); an email another account holds is not reported as updated.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    @Test
    public void followIsDoneOnlyOnStatus200() {
        Backend.Account ann = Backend.register("amann", "pw", true);
        Backend.Account bob = Backend.register("ambob", "pw", true);
        Backend.Account cid = Backend.register("amcid", "pw", true);
        // This relation update from the third account towards the signed-in one is what makes the
        // later follow of it come back blocked.
        Backend.post(cid, "api/v1/user/relation/update", "user_id=" + ann.id + "&status=-1");
        Backend.signIn(ann);

        // Index 1 belongs to the blocked follow and index 0 to the allowed one, so each outcome is
        // checked on its own.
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

    @Test
    public void refusedRequestsEndQuietlyAndSearchesCallFail() {
        Backend.Account dan = Backend.register("amdan", "pw", true);
        Backend.Account eve = Backend.register("ameve", "pw", true);
        // A login the server no longer knows: every request is refused with 401.
        UserPrefs.saveLogin("expired", dan.id, true, null);

        // One flag is shared by the four calls that take success callbacks, so any success at all
        // would set it.
        boolean[] done = {false};
        int[] failed = {0};
        AccountManager.Companion.updateEmail("dan2@mail.example", () -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        AccountManager.Companion.getNotify(dan.id, 1, page -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        AccountManager.Companion.followUser(eve.id, true, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        CommonManager.Companion.getAllFriends(1, users -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        SearchManager.Companion.searchAll("am", r -> Unit.INSTANCE, () -> {
            failed[0]++;
            return Unit.INSTANCE;
        });
        SearchManager.Companion.search("users", new ParamsSearch(), r -> Unit.INSTANCE, () -> {
            failed[0]++;
            return Unit.INSTANCE;
        });
        // Waits for both search failure callbacks and at least six 401 log lines, one for each of
        // the six requests: four manager calls plus two searches.
        Backend.await(() -> failed[0] == 2 && ShadowLog.getLogs().stream().filter(l -> l.msg.contains("401")).count() >= 6);

        assertEquals(2, failed[0]);
        assertFalse(done[0]);
    }

    @Test
    public void anEmailAnotherAccountHoldsIsNotReportedUpdated() {
        Backend.Account fay = Backend.register("amfay", "pw", true);
        Backend.register("amgus", "pw", true);
        Backend.signIn(fay);

        boolean[] updated = {false};
        AccountManager.Companion.updateEmail("amgus@mail.example", () -> {
            updated[0] = true;
            return Unit.INSTANCE;
        });
        // The conflict shows only in the log, so the wait ends once that message appears.
        Backend.await(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("This email is already registered")));

        assertFalse(updated[0]);
        // The email is still the registration address, so the refused update changed nothing on
        // the server.
        assertEquals("amfay@mail.example", Backend.get(fay, "api/v1/user/info").getAsJsonObject("user").get("email").getAsString());
    }
}
