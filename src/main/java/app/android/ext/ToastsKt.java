/*
 * Wraps Toast display and default SharedPreferences lookups so they can be called on a platform or
 * androidx Fragment, and casts a preference found by key in a PreferenceFragment. Each toast
 * method fetches the fragment's activity, builds a toast from text or a string resource with a
 * short or long duration, shows it at once and returns it so the caller can cancel it. The
 * overloads split by fragment type. Those taking a platform Fragment demand an attached activity
 * and throw without one, while the androidx ones skip the toast and return null.
 */
package app.android.ext;

import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToastsKt {
    /**
     * - Default Preferences
     *
     * @return Shared Preferences.
     * @receiver Fragment
     */
    public static final SharedPreferences defaultPreferences(@NotNull Fragment receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // The activity is passed on without a null check, so a detached fragment hands null to
        // PreferenceManager. Otherwise the result is the same default preferences file the
        // activity itself would get.
        return PreferenceManager.getDefaultSharedPreferences(receiver.getActivity());
    }

    /**
     * - Default Support-Fragment Preferences
     *
     * @return Shared Preferences.
     * @receiver Fragment
     */
    public static final SharedPreferences defaultPreferences(@NotNull androidx.fragment.app.Fragment receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // This is the same lookup for an androidx fragment; its getActivity is also nullable and
        // is not checked here.
        return PreferenceManager.getDefaultSharedPreferences(receiver.getActivity());
    }

    /**
     * - Short Toast
     *
     * @return the shown toast.
     * @receiver Fragment
     */
    @NotNull
    public static final Toast shortToast(@NotNull Fragment receiver, @NotNull CharSequence text) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Activity fragmentActivity = receiver.getActivity();
        // A detached fragment fails here with an exception before any toast is made, which is why
        // the return type can stay non-null.
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        Toast toast = Toast.makeText(fragmentActivity, text, Toast.LENGTH_SHORT);

        toast.show();

        // This check runs after show, so it guards only the returned value; the toast is already
        // on screen when it passes.
        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(this, tex…H_SHORT).apply { show() }");
        return toast;
    }

    /**
     * - Short Toast
     *
     * @return the shown toast, or null when the fragment has no activity.
     * @receiver Support-Fragment
     */
    @Nullable
    public static final Toast shortToast(@NotNull androidx.fragment.app.Fragment receiver, @NotNull CharSequence text) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Toast toast;
        FragmentActivity fragmentActivity = receiver.getActivity();
        // Unlike the platform overload, a missing activity is not an error: nothing is shown and
        // the caller receives null. Results must therefore be null-checked before use, for example
        // before cancelling.
        if (fragmentActivity != null) {
            toast = Toast.makeText(fragmentActivity, text, Toast.LENGTH_SHORT);
            toast.show();
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(this, tex…H_SHORT).apply { show() }");
        } else {
            toast = null;
        }
        return toast;
    }

    /**
     * - Short Toast
     *
     * @return the shown toast.
     * @receiver Fragment
     */
    @NotNull
    public static final Toast shortToast(@NotNull Fragment receiver, @StringRes int resId) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Activity fragmentActivity = receiver.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        // makeText resolves resId through the activity's resources, so an id that is not a string
        // resource fails here rather than at show.
        Toast toast = Toast.makeText(fragmentActivity, resId, Toast.LENGTH_SHORT);

        toast.show();

        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(this, res…H_SHORT).apply { show() }");
        return toast;
    }

    /**
     * - Short Toast
     *
     * @return the shown toast, or null when the fragment has no activity.
     * @receiver Support-Fragment
     */
    @Nullable
    public static final Toast shortToast(@NotNull androidx.fragment.app.Fragment receiver, @StringRes int resId) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Toast toast;
        FragmentActivity fragmentActivity = receiver.getActivity();
        if (fragmentActivity != null) {
            toast = Toast.makeText(fragmentActivity, resId, Toast.LENGTH_SHORT);
            toast.show();
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(this, res…H_SHORT).apply { show() }");
        } else {
            toast = null;
        }
        return toast;
    }

    /**
     * - Long Toast
     *
     * @return the shown toast.
     * @receiver Fragment
     */
    @NotNull
    public static final Toast longToast(@NotNull Fragment receiver, @NotNull CharSequence text) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Activity fragmentActivity = receiver.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        // LENGTH_LONG is the only difference from shortToast; the platform Toast decides the
        // actual on-screen time.
        Toast toast = Toast.makeText(fragmentActivity, text, Toast.LENGTH_LONG);

        toast.show();

        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(this, tex…TH_LONG).apply { show() }");
        return toast;
    }

    /**
     * - Long Toast
     *
     * @return the shown toast, or null when the fragment has no activity.
     * @receiver Support-Fragment
     */
    @Nullable
    public static final Toast longToast(@NotNull androidx.fragment.app.Fragment receiver, @NotNull CharSequence text) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Toast toast;
        FragmentActivity fragmentActivity = receiver.getActivity();
        // The same rule as the short androidx variant applies: no activity means no toast and a
        // null result.
        if (fragmentActivity != null) {
            toast = Toast.makeText(fragmentActivity, text, Toast.LENGTH_LONG);
            toast.show();
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(this, tex…TH_LONG).apply { show() }");
        } else {
            toast = null;
        }
        return toast;
    }

    /**
     * - Long Toast
     *
     * @return the shown toast.
     * @receiver Fragment
     */
    @NotNull
    public static final Toast longToast(@NotNull Fragment receiver, @StringRes int resId) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Activity fragmentActivity = receiver.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        Toast toast = Toast.makeText(fragmentActivity, resId, Toast.LENGTH_LONG);

        toast.show();

        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(this, res…TH_LONG).apply { show() }");
        return toast;
    }

    /**
     * - Long Toast
     *
     * @return the shown toast, or null when the fragment has no activity.
     * @receiver Support-Fragment
     */
    @Nullable
    public static final Toast longToast(@NotNull androidx.fragment.app.Fragment receiver, @StringRes int resId) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Toast toast;
        FragmentActivity fragmentActivity = receiver.getActivity();
        if (fragmentActivity != null) {
            // The string resource is looked up only when the activity exists, so a bad resId
            // cannot throw for a detached fragment.
            toast = Toast.makeText(fragmentActivity, resId, Toast.LENGTH_LONG);
            toast.show();
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(this, res…TH_LONG).apply { show() }");
        } else {
            toast = null;
        }
        return toast;
    }

    /**
     * - Reified Find Preference
     * - Returns the preference stored under key, cast to T
     *
     * @receiver PreferenceFragment
     */
    public static final <T extends Preference> T findPreference(@NotNull PreferenceFragment receiver, String key) {
        // Neither the receiver nor the key is null-checked here. findPreference gives null when no
        // preference has that key, and the null passes through the cast unchanged.
        Preference findPreference = receiver.findPreference(key);
        Intrinsics.reifiedOperationMarker(1, "T");
        // Because T is erased, this cast checks nothing at runtime. A preference of the wrong type
        // only fails with ClassCastException where the caller stores it in a variable of a
        // concrete type.
        return (T)findPreference;
    }
}
