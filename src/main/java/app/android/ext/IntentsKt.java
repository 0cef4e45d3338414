package app.android.ext;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Intent construction and activity-start helpers.
 */
public final class IntentsKt {
    /**
     * - Intent for the activity class T
     *
     * @receiver Context
     */
    public static final  <T> Intent intentFor(Context receiver) {
        Intrinsics.reifiedOperationMarker(4, "T");
        // The target class is Object.class as written, so the intent does not name a real
        // component.
        return new Intent(receiver, Object.class);
    }
    /**
     * - This will start any activities in which
     *   the target activity is declared within the manifest file.
     *
     * @receiver Intent(source, target)
     * @param context source
     */
    public static final void startActivity(@NotNull Intent intent, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(intent, "$receiver");
        Intrinsics.checkParameterIsNotNull(context, "context");
        context.startActivity(intent);
    }

    /**
     * - Start Activity For Result
     *   with the given request code.
     *
     * @receiver Intent
     * @param fragment receives the result
     */
    public static final void startActivityForResult(@NotNull Intent intent, @NotNull Fragment fragment, int requestCode) {
        Intrinsics.checkParameterIsNotNull(intent, "$receiver");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // The result is delivered to the fragment's onActivityResult with this requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * - Start Activity For Result
     *   with the given request code.
     *
     * @receiver Intent
     * @param activity receives the result
     */
    public static final void startActivityForResult(@NotNull Intent intent, @NotNull Activity activity, int requestCode) {
        Intrinsics.checkParameterIsNotNull(intent, "$receiver");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * - Source Browser Intent builder
     *
     * @param url source
     * @return view intent for the url
     * @throws IllegalArgumentException if url is not a web URL
     */
    @NotNull
    public static final Intent webIntent(@NotNull String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Only URLs matched by WEB_URL are accepted, and any other input throws before an intent
        // is built. A URL with no scheme can still match this check; it is opened as http.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url.matches("(?i)(https?|rtsp)://.*") ? url : "http://" + url));
        }
        throw new IllegalArgumentException("Passed url: " + url + " does not match URL pattern.");
    }
}
