/*
 * Converts a whole-number size in density-independent pixels (dip) or scale-independent pixels
 * (sp) into raw pixels for a Context, a platform Fragment, an androidx Fragment or a View. Every
 * overload reaches a Resources object, multiplies the value by a factor from its DisplayMetrics
 * and truncates the float product to an int. The overloads differ only in how they obtain the
 * Context. Platform Fragments and Views must yield one, while the androidx Fragment overloads
 * return null when the fragment has no activity.
 */
package app.android.ext;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DimensionsKt {
    public static final int dip(@NotNull Context receiver, int value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Resources resources = receiver.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // The int times float product is a float, and the cast truncates toward zero rather than
        // rounding. For example, 10 dip at density 2.625 gives 26.25 and returns 26, and -3 at
        // density 1.5 gives -4.5 and returns -4.
        return (int) (value * resources.getDisplayMetrics().density);
    }

    public static final int sp(@NotNull Context receiver, int value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Resources resources = receiver.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // scaledDensity also carries the user's font scale. With density 2.0 and font scale 1.5, a
        // value of 10 sp gives 30 pixels where dip would give 20.
        return (int) (value * resources.getDisplayMetrics().scaledDensity);
    }

    public static final int dip(@NotNull Fragment receiver, int value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // getActivity returns null once the fragment is detached. The check then throws instead of
        // reaching getResources, so call this only while the fragment is attached.
        Context fragmentActivity = receiver.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        Resources resources = fragmentActivity.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        return (int) (value * resources.getDisplayMetrics().density);
    }

    public static final int sp(@NotNull Fragment receiver, int value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Context fragmentActivity = receiver.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        Resources resources = fragmentActivity.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        return (int) (value * resources.getDisplayMetrics().scaledDensity);
    }

    @Nullable
    public static final Integer dip(@NotNull androidx.fragment.app.Fragment receiver, int value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Integer valueOf;
        Context fragmentActivity = receiver.getActivity();
        // When the androidx fragment has no activity, no conversion happens and the result is
        // null, so callers must null-check before unboxing. An attached fragment returns the same
        // number as the Context overload.
        if (fragmentActivity != null) {
            Resources resources = fragmentActivity.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            valueOf = Integer.valueOf((int) (value * resources.getDisplayMetrics().density));
        } else {
            valueOf = null;
        }
        return valueOf;
    }

    @Nullable
    public static final Integer sp(@NotNull androidx.fragment.app.Fragment receiver, int value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Integer valueOf;
        Context fragmentActivity = receiver.getActivity();
        if (fragmentActivity != null) {
            Resources resources = fragmentActivity.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            valueOf = Integer.valueOf((int) (value * resources.getDisplayMetrics().scaledDensity));
        } else {
            valueOf = null;
        }
        return valueOf;
    }

    public static final int dip(@NotNull View receiver, int value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // The view's own Context supplies the metrics, so the result follows whatever
        // configuration that Context carries.
        Context context = receiver.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        return (int) (value * resources.getDisplayMetrics().density);
    }

    public static final int sp(@NotNull View receiver, int value) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Context context = receiver.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        return (int) (value * resources.getDisplayMetrics().scaledDensity);
    }
}
