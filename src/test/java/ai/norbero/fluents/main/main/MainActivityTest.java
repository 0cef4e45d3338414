/*
 * Checks that one follow from another account appears as an unread count of 1 on the badge of the
 * main screen's notifications tab. The follow is posted before the followed account signs in and
 * the screen is built.
 */
package ai.norbero.fluents.main.main;

import static org.junit.Assert.assertEquals;

import ai.norbero.fluents.R;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

/** The main screen's notifications tab carries the unread count from the server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void unreadNotificationsShowAsBadge() {
        Backend.Account ann = Backend.register("badgeann", "secret1", true);
        Backend.Account bob = Backend.register("badgebob", "secret2", false);
        Backend.post(bob, "api/v1/user/follow_or_unfollow", "target_user_id=" + ann.id + "&is_follow=1");
        Backend.signIn(ann);

        BottomNavigationView tabs = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.navigationView);
        // getBadge returns null until a badge has been created, so the wait covers the count
        // request.
        Backend.await(() -> tabs.getBadge(R.id.app_bar_notify) != null);
        BadgeDrawable badge = tabs.getBadge(R.id.app_bar_notify);
        assertEquals(1, badge.getNumber());
    }
}
