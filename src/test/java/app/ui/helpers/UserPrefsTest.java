/*
 * Checks UserPrefs: saveLogin stores a token, id, flag and avatar, and the accessors read them
 * back. clearLogin resets them. getProfile answers even when nothing has been saved.
 */
package app.ui.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import ai.norbero.fluents.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login is kept encoded and read back, and signing out forgets it; a profile is read even before one is saved. */
@RunWith(RobolectricTestRunner.class)
public class UserPrefsTest {
    @Test
    public void loginIsStoredEncodedAndClearedOnLogout() {
        // The arguments are the token, user id, fluent flag and avatar URL.
        UserPrefs.saveLogin("tok-123.abc", 7, true, "https://x/a.png");

        String stored = PreferenceManager.getDefaultSharedPreferences(Application.Companion.getContext())
                .getString(UserPrefs.KEY_LOGIN_TOKEN, null);
        // The raw preference value differs from the token, which shows it is not stored as given;
        // only that inequality is checked.
        assertNotEquals("tok-123.abc", stored);
        assertEquals("Bearer tok-123.abc", UserPrefs.INSTANCE.getAuthHeader());
        assertTrue(UserPrefs.INSTANCE.isCurrentUser(7));
        assertTrue(UserPrefs.INSTANCE.isFluent());

        UserPrefs.INSTANCE.clearLogin();
        // After clearLogin the header is empty, not "Bearer " alone.
        assertEquals("", UserPrefs.INSTANCE.getAuthHeader());
        assertEquals(-1, UserPrefs.INSTANCE.getUserId());
        assertFalse(UserPrefs.INSTANCE.isCurrentUser(7));
    }

    @Test
    public void profileReadBeforeAnyIsSavedIsBlank() {
        // With no saved profile, the name reads as an empty string, not null.
        assertEquals("", UserPrefs.INSTANCE.getProfile().getName());
    }
}
