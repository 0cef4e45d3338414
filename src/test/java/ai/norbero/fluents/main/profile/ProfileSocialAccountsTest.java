/*
 * Tests of social accounts on one's own profile, checked on the server through the user_socials
 * list from a user search. ownProfile signs in and opens ProfileActivity with no user id extra,
 * then waits for its user to load. Linking goes through a faked sign-in result from
 * twitterAccount, and removal goes through RemoveSNSConfirmDialog. The last two tests exercise
 * SocialViewHolder when it is bound again and the SocialAccount parcel round trip without the
 * screen.
 */
package ai.norbero.fluents.main.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.dialogs.RemoveSNSConfirmDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;
import android.view.LayoutInflater;

import app.model.SocialAccount;
import app.ui.holders.SocialViewHolder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import testing.Backend;

/** The own profile links and removes social accounts on the server; a reused account row shows only its own account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSocialAccountsTest {

    /** The account that Twitter's sign-in hands back, as the authorizing app returns it. */
    public static Intent twitterAccount(String screenName, long id) {
        // The token extras are built from the id, so each id gives distinct values; id 777 gives
        // "tk-777" and "ts-777".
        return new Intent().putExtra("screen_name", screenName).putExtra("user_id", id)
                .putExtra("tk", "tk-" + id).putExtra("ts", "ts-" + id).putExtra("name", screenName);
    }

    private static JsonArray socialsOf(int userId, Backend.Account as) {
        // The list is read as user_socials inside the user object returned by the server's user
        // search.
        return Backend.get(as, "api/v1/user/search?user_id=" + userId).getAsJsonObject("user").getAsJsonArray("user_socials");
    }

    private static ProfileActivity ownProfile(Backend.Account me) {
        Backend.signIn(me);
        // No user id extra is passed, and these tests use this screen as the signed-in account's
        // own profile.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Backend.await(() -> profile.user != null);
        return profile;
    }

    @Test
    public void linkingAnotherUsersTwitterAsksToTakeItOver() {
        // The server is touched first, because the raw register call that follows carries no
        // token.
        Backend.server();
        // Another user is registered directly with social type 2 and account id 777, so account
        // 777 already belongs to someone else.
        int otherId = Backend.call("POST", "api/v1/user/register", null, "application/json",
                "{\"social_type\":2,\"sns_account_id\":\"777\",\"username\":\"twowner\"}").getAsJsonObject("user").get("id").getAsInt();
        Backend.Account me = Backend.register("linkme", "secret1", false);
        ProfileActivity profile = ownProfile(me);

        profile.findViewById(R.id.twitterSignInButton).performClick();
        // The sign-in button starts an activity for a result, and the test answers that request
        // with account 777.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, twitterAccount("sam", 777));
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Because 777 is already taken, the screen asks whether to take it over, and the other
        // user still holds it.
        assertTrue(shadowOf(ask).getMessage().toString().endsWith("Take it over?"));
        assertEquals(1, socialsOf(otherId, me).size());

        // Confirming moves the link: it now sits on this user and the other user has none.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> socialsOf(me.id, me).size() == 1);
        assertEquals("777", socialsOf(me.id, me).get(0).getAsJsonObject().get("sns_account_id").getAsString());
        assertEquals(0, socialsOf(otherId, me).size());
    }

    @Test
    public void removingALinkedAccountDeletesItOnTheServer() {
        Backend.Account me = Backend.register("unlinkme", "secret1", false);
        JsonObject twitter = new JsonObject();
        twitter.addProperty("social_type", 2);
        twitter.addProperty("sns_account_id", "778");
        // The link is made through the API before the screen opens, so the loaded user already has
        // one social account.
        Backend.postJson(me, "api/v1/user/sns/link", twitter);
        ProfileActivity profile = ownProfile(me);

        // The confirmation the screen opens from a linked account's remove icon.
        SocialAccount linked = profile.user.getSocialAccounts().get(0);
        Bundle info = new Bundle();
        info.putString(RemoveSNSConfirmDialog.NAME, linked.getUsername());
        info.putParcelable(RemoveSNSConfirmDialog.SOCIAL, linked);
        RemoveSNSConfirmDialog confirm = new RemoveSNSConfirmDialog();
        confirm.setArguments(info);
        confirm.show(profile.getSupportFragmentManager(), RemoveSNSConfirmDialog.TAG);
        // Idling the main looper lets the dialog fragment create its dialog before getDialog is
        // read.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Backend.await(() -> socialsOf(me.id, me).size() == 0);
        assertEquals(0, socialsOf(me.id, me).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void accountRowReboundToAnotherAccountShowsNoneOfTheFirstsCountersOrAvatar() {
        Backend.Account me = Backend.register("snsrows", "secret1", false);
        // The inline bytes are uploaded as image/png, and the returned URL becomes the first
        // account's avatar.
        String avatar = Backend.call("POST", "api/v1/images/event/a.png", me.token, "image/png", Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0))
                .getAsJsonObject("data").get("url").getAsString();
        ProfileActivity profile = ownProfile(me);
        SocialViewHolder row = new SocialViewHolder(LayoutInflater.from(profile).inflate(R.layout.view_profile_sns_info, null), null, profile, false);
        row.bind(new Gson().fromJson("{social_type:4,username:'tube',avatar:'" + avatar + "'}", SocialAccount.class));
        Drawable placeholder = row.avatarView.getDrawable();
        // The avatar loads asynchronously. A drawable different from the placeholder means it has
        // arrived.
        Backend.await(() -> row.avatarView.getDrawable() != placeholder);
        Drawable loaded = row.avatarView.getDrawable();

        // The row is bound again to an account with no avatar. The seventh and eighth counters
        // must read empty, and the loaded image must not remain.
        row.bind(new Gson().fromJson("{social_type:1,username:'book'}", SocialAccount.class));
        assertEquals("", row.statViews[5].getText().toString());
        assertEquals("", row.statViews[6].getText().toString());
        assertNotSame(loaded, row.avatarView.getDrawable());
    }

    @Test
    public void anAccountPassedThroughAParcelKeepsItsFigures() {
        SocialAccount account = new SocialAccount();
        account.setFriends(120);
        account.setPosts(9);
        account.setShares(7);
        account.setDislikes(3);
        Parcel parcel = Parcel.obtain();
        // Writing and then rewinding the parcel to position 0 is needed before CREATOR can read it
        // back.
        account.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SocialAccount back = SocialAccount.CREATOR.createFromParcel(parcel);

        // The expected array places friends and posts first, shares fourth, and zeros third and
        // fifth. Dislikes are checked on their own.
        assertArrayEquals(new int[]{120, 9, 0, 7, 0}, back.getFacebookData());
        assertEquals(3, back.getDislikes());
    }
}
