/*
 * Keeps the signed-in user's session and app flags in the application's default SharedPreferences:
 * login token, user id, fluent flag, avatar, the profile as JSON, and intro, posts, gig and
 * profile-edited flags. getPrefs looks the preferences up on each call, and static and instance
 * methods share that one store. Writes use apply, so readers in the process see them at once while
 * the disk write happens later. saveLogin stores the token through TokenCipher.encode, and
 * getAuthHeader reads it back through TokenCipher.decode.
 */
package app.ui.helpers;

import ai.norbero.fluents.Application;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.model.User;

import com.google.gson.Gson;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserPrefs {
    public static final String TAG = UserPrefs.class.getSimpleName();

    public static final String PREFS_NAME = "local_share_preferences";

    public static final String KEY_INTRO_SCREEN = "pref_param_intro_screen";

    public static final String KEY_USER_ID = "pref_param_user_id";

    public static final String KEY_SHOW_MY_GIG = "PREF_PARAM_SHOW_MY_GIG";

    public static final String KEY_MY_PROFILE = "PREF_PARAM_MY_PROFILE";

    public static final String KEY_USER_AVATAR = "pref_param_user_avatar";

    public static final String KEY_LOGIN_TOKEN = "pref_param_user_login_token";

    public static final String KEY_USER_IS_FLUENT = "pref_param_user_is_fluent";

    public static final String KEY_PROFILE_EDITED = "isProfileEdited";

    public static final String KEY_POSTS_LOADED = "isPostsWasLoadedAtLeastOnce";

    public static final UserPrefs INSTANCE = new UserPrefs();

    @JvmStatic
    public static void initialize() {
    }


    @JvmStatic
    public static final void saveAvatar(@Nullable String avatar) {
        INSTANCE.getPrefs().edit().putString(KEY_USER_AVATAR, avatar).apply();
    }

    @JvmStatic
    public static final void saveProfile(@Nullable User user) {
        // Gson writes a null user as the text null, which getProfile reads back as null, so its
        // non-null check then throws.
        INSTANCE.getPrefs().edit().putString(KEY_MY_PROFILE, new Gson().toJson(user)).apply();
    }

    @JvmStatic
    public static final void saveLogin(@Nullable String token, @Nullable Integer userId, boolean isFluent, @Nullable String avatar) {
        SharedPreferences.Editor editor = INSTANCE.getPrefs().edit();
        editor.putString(KEY_LOGIN_TOKEN, TokenCipher.encode(token));
        editor.putString(KEY_USER_AVATAR, avatar);
        // A null userId goes to Intrinsics.throwNpe() before the unboxing in putInt.
        if (userId == null) {
            Intrinsics.throwNpe();
        }
        // The token and avatar put above are committed only by this apply, so a null userId leaves
        // all four stored values as they were.
        editor.putInt(KEY_USER_ID, userId).putBoolean(KEY_USER_IS_FLUENT, isFluent).apply();
    }

    public final void clearLogin() {
        // The empty token and id -1 equal the read defaults, so afterwards getAuthHeader returns
        // an empty string and getUserId returns -1.
        getPrefs().edit().putString(KEY_LOGIN_TOKEN, "").putInt(KEY_USER_ID, -1).apply();
    }

    public static final boolean isIntroScreenSeen() {
        return INSTANCE.getPrefs().getBoolean(KEY_INTRO_SCREEN, false);
    }

    public static final void setIntroScreenSeen(boolean isSeen) {
        INSTANCE.getPrefs().edit().putBoolean(KEY_INTRO_SCREEN, isSeen).apply();
    }

    public final void setPostsLoaded(@Nullable Boolean isLoaded) {
        SharedPreferences.Editor editor = getPrefs().edit();

        if (isLoaded == null) {
            // A null flag throws here, and the editor is never applied.
            Intrinsics.throwNpe();
        }
        editor.putBoolean(KEY_POSTS_LOADED, isLoaded).apply();
    }

    public final boolean isCurrentUser(@Nullable Integer userId) {
        int myUserId = getPrefs().getInt(KEY_USER_ID, -1);
        // A missing id reads as -1, so with no login or after clearLogin a userId of -1 counts as
        // the current user; null never does.
        return userId != null && myUserId == userId.intValue();
    }

    private final SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.Companion.getContext());
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
        return sharedPreferences;
    }

    @Nullable
    public final String getAvatar() {
        return getPrefs().getString(KEY_USER_AVATAR, "");
    }

    public final int getUserId() {
        return getPrefs().getInt(KEY_USER_ID, -1);
    }

    @NotNull
    public final User getProfile() {
        // With no profile saved the default is an empty object, so Gson gives a blank User, never
        // null, for the non-null check.
        User user = (User) new Gson().fromJson(getPrefs().getString(KEY_MY_PROFILE, "{}"), User.class);
        Intrinsics.checkExpressionValueIsNotNull(user, "Gson().fromJson(\n       \u2026        User::class.java)");
        return user;
    }

    public final boolean isFluent() {
        return getPrefs().getBoolean(KEY_USER_IS_FLUENT, false);
    }

    @Nullable
    public final Boolean isPostsLoaded() {
        // Boxed from a primitive read, so the result is never null.
        return Boolean.valueOf(getPrefs().getBoolean(KEY_POSTS_LOADED, false));
    }

    public final boolean isProfileEdited() {
        return getPrefs().getBoolean(KEY_PROFILE_EDITED, false);
    }

    public final void setProfileEdited(boolean isEdited) {
        getPrefs().edit().putBoolean(KEY_PROFILE_EDITED, isEdited).apply();
    }

    /**
     * Removes every key in the default preferences, including any written outside this class.
     */
    public final void clear() {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public final boolean isShowMyGig() {
        return getPrefs().getBoolean(KEY_SHOW_MY_GIG, false);
    }

    public final void setShowMyGig(boolean isShow) {
        getPrefs().edit().putBoolean(KEY_SHOW_MY_GIG, isShow).apply();
    }

    @NotNull
    public final String getAuthHeader() {
        String token = getPrefs().getString(KEY_LOGIN_TOKEN, "");
        // TextUtils.isEmpty treats the empty token left by clearLogin and a missing key alike,
        // giving an empty header rather than a bare Bearer prefix.
        if (!TextUtils.isEmpty(token)) {
            return "Bearer " + TokenCipher.decode(token);
        }
        return "";
    }
}
