/*
 * Checks MainActivity's notifications tab against the backend that Backend starts.
 * followedAndOnTab has one account send the other a connection request, then signs in the receiver
 * and opens the tab. The tests poll until the first row and the tab badge appear, then act on
 * them. Results are read on screen through firstRow, bold and badge, and on the server through
 * unread.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.main.MainActivity;
import ai.norbero.fluents.main.profile.ProfileActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import testing.Backend;

/** MainActivity's notifications tab: a follow is listed and counted, read all clears both, a tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    /** The follower sends me a connection request; I open the notifications tab. */
    static MainActivity followedAndOnTab(Backend.Account me, Backend.Account follower) {
        // The request goes out before sign-in and activity creation, so the tab's first fetch
        // already sees its notification.
        Backend.post(follower, "api/v1/user/relation/update", "user_id=" + me.id + "&status=4");
        Backend.signIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.app_bar_notify).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    static TextView firstRow(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Lays the list out at a fixed 1000 by 4000 pixels, because only laid-out rows become
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        // null while no row is bound, so await can poll on it.
        return list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.notification_text);
    }

    static boolean bold(TextView text) {
        // A null typeface counts as not bold, and only a style of exactly Typeface.BOLD counts as
        // bold.
        return text.getTypeface() != null && text.getTypeface().getStyle() == Typeface.BOLD;
    }

    static BadgeDrawable badge(MainActivity main) {
        // getBadge gives null when no badge exists for the notify item, which the test treats as a
        // cleared count.
        return ((BottomNavigationView) main.findViewById(R.id.navigationView)).getBadge(R.id.app_bar_notify);
    }

    static long unread(Backend.Account a) {
        // Reads the unread total from the server, independent of what the app shows.
        return Backend.get(a, "api/notifications/" + a.id + "/total-unread-notification").get("total_notifications").getAsLong();
    }

    @Test
    public void followIsListedAndCountedAndReadAllClearsBoth() {
        Backend.Account ann = Backend.register("notann", "pw", true);
        MainActivity main = followedAndOnTab(ann, Backend.register("notben", "pw", false));
        // The list and the badge are filled by separate callbacks, so the wait is on both.
        Backend.await(() -> firstRow(main) != null && badge(main) != null);
        // Only the end of the text is compared, so anything the row puts before the sentence is
        // ignored.
        assertTrue(firstRow(main).getText().toString().endsWith("notben sent you a connection request"));
        // An unread notification is shown in bold.
        assertTrue(bold(firstRow(main)));
        assertEquals(1, badge(main).getNumber());

        main.findViewById(R.id.notify_read_all).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The badge is removed altogether, not set to zero.
        Backend.await(() -> badge(main) == null);

        assertNull(badge(main));
        // After read all, the same row is drawn without bold.
        assertFalse(bold(firstRow(main)));
        assertEquals(0, unread(ann));
    }

    @Test
    public void tapOnFollowOpensTheFollowerAndMarksItRead() {
        Backend.Account ann = Backend.register("tapann", "pw", true);
        Backend.Account ben = Backend.register("tapben", "pw", false);
        MainActivity main = followedAndOnTab(ann, ben);
        Backend.await(() -> firstRow(main) != null);
        ((View) firstRow(main).getParent()).performClick();

        // Clicking the row, the parent of the notification text, starts ProfileActivity for the
        // follower.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ben.id, opened.getIntExtra(ProfileActivity.userIdExtraKey, -1));
        // The server is marked read asynchronously after the tap, so its count is polled.
        Backend.await(() -> unread(ann) == 0);
        assertEquals(0, unread(ann));
    }
}
