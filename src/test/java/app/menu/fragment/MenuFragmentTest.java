/*
 * Drives MainActivity under Robolectric against the backend that Backend starts, to check the menu
 * tab. Each test registers a fresh account and uses tapMenuCard to sign it in, build the activity,
 * open the menu grid and click one card. The log-out tests then confirm the dialog and poll until
 * the app's token is gone, before checking local prefs, the server session and the next started
 * activity. Card 7 raises the log-out confirmation, and card 0 switches the bottom navigation to
 * the network tab.
 */
package app.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.login.LoginActivity;
import ai.norbero.fluents.main.main.MainActivity;
import ai.norbero.fluents.main.profile.ProfileActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import app.ui.helpers.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import testing.Backend;

/** MainActivity's menu tab: log out ends the session on the stand-in and in the app; the avatar and cards navigate. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    /** Signs in, opens the menu tab and taps the card at the position. */
    public static MainActivity tapMenuCard(Backend.Account me, int position) {
        // The login has to be stored before the activity is built so that MainActivity starts
        // already signed in.
        Backend.signIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.app_bar_menu).performClick();
        // Runs queued main-thread work so the tab switch's fragment is attached before its grid is
        // looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // The grid gets no size of its own here; measuring and laying it out at 1000 by 4000
        // pixels makes it create view holders, without which findViewHolderForAdapterPosition
        // returns null and the click throws.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 4000);
        // The click goes to the card's R.id.root child, not to itemView itself.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.root).performClick();
        return main;
    }

    @Test
    public void logOutEndsTheSessionAndShowsSignIn() {
        Backend.Account me = Backend.register("menuout", "pw", true);
        MainActivity main = tapMenuCard(me, 7);
        // This is the confirmation that card 7 raised in tapMenuCard.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Log out completes asynchronously, so await pumps the main looper for up to 10 seconds
        // until the token is empty.
        Backend.await(() -> TextUtils.isEmpty(ApiUtils.INSTANCE.getToken()));

        assertTrue(TextUtils.isEmpty(ApiUtils.INSTANCE.getToken()));
        // -1 is the id UserPrefs reports once its login is cleared.
        assertEquals(-1, UserPrefs.INSTANCE.getUserId());
        // The old token is refused by the server, so the session ended there as well as in the
        // app.
        assertEquals("unauthorized", Backend.get(me, "api/v1/user/info").get("error").getAsString());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutTakesTheDeviceTokenOffTheServer() {
        Backend.Account me = Backend.register("menudevice", "pw", true);
        tapMenuCard(me, 7);
        JsonObject device = new JsonObject();
        // Registers this device's Firebase token for the account on the server, so log out has a
        // token to take off.
        device.addProperty("device_token", FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken());
        Backend.postJson(me, "api/v1/user/device", device);
        // Confirming only after the token is registered makes its removal part of what log out is
        // tested for.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> TextUtils.isEmpty(ApiUtils.INSTANCE.getToken()));

        // Signs in again for a new token, because log out ended the one in the account.
        String token = Backend.call("POST", "api/v1/user/login/email_or_username", null, "application/x-www-form-urlencoded",
                "email=menudevice&password=pw").get("token").getAsString();
        // Deleting the same token now answers "Unknown device token", which shows that log out had
        // already removed it.
        assertEquals("Unknown device token", Backend.call("DELETE", "api/v1/user/device", token, "application/json",
                device.toString()).get("message").getAsString());
    }

    @Test
    public void avatarOpensOwnProfileAndCardsSwitchTabs() {
        Backend.Account me = Backend.register("menunav", "pw", true);
        MainActivity main = tapMenuCard(me, 0);
        BottomNavigationView tabs = main.findViewById(R.id.navigationView);
        // Card 0 leaves the menu and selects the network tab.
        assertEquals(R.id.app_bar_network, tabs.getSelectedItemId());

        // The earlier tap left the menu, so it is opened again to reach the avatar.
        main.findViewById(R.id.app_bar_menu).performClick();
        ShadowLooper.idleMainLooper();
        // The avatar is found in whichever fragment is hosted at R.id.main_fragment, which is the
        // menu after the tap above.
        main.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView().findViewById(R.id.profile_avatar).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check instead of matching some real id.
        assertEquals(me.id, opened.getIntExtra(ProfileActivity.userIdExtraKey, -1));
    }
}
