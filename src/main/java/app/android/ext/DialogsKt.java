package app.android.ext;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.StringRes;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Helpers that build or show dialogs from a Fragment or a Context. Fragment overloads resolve the
 * activity and delegate to the Context overloads, so both paths behave the same.
 */
public final class DialogsKt {
    /**
     * - Alert with default arguments: every parameter whose bit is set in mask is reset to null
     */
    @NotNull
    public static AlertBuilder alert(Fragment receiver,
                                     String message, String title, Function1 init, int mask, Object marker) {
        // Bit 2 resets title and bit 4 resets init. The message has no default, so bit 1 is
        // ignored; with mask 6 both optional values become null.
        return DialogsKt.alert(receiver, message, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : init);
    }

    /**
     * - Alert
     *
     * @receiver Fragment
     */
    @NotNull
    public static final AlertBuilder alert(@NotNull Fragment receiver,
                                           @NotNull String message, @Nullable String title, @Nullable Function1<? super AlertBuilder, Unit> init) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Activity fragmentActivity = receiver.getActivity();
        // Throws if the fragment has no activity, so these overloads must not be called before
        // attach or after detach.
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        return DialogsKt.alert(fragmentActivity, message, title, init);
    }

    /**
     * - Alert with default arguments: every parameter whose bit is set in mask is reset to null
     */
    @NotNull
    public static AlertBuilder alert(Fragment receiver,
                                     int messageId, Integer titleId, Function1 init, int mask, Object marker) {
        // Same mask layout as the string overload: bit 2 drops titleId, bit 4 drops init, and
        // messageId is always kept.
        return DialogsKt.alert(receiver, messageId, (mask & 2) != 0 ? null : titleId, (mask & 4) != 0 ? null : init);
    }

    /**
     * - Alert from string resources
     *
     * @receiver Fragment
     */
    @NotNull
    public static final AlertBuilder alert(@NotNull Fragment receiver,
                                           @StringRes int messageId, @StringRes @Nullable Integer titleId, @Nullable Function1<? super AlertBuilder, Unit> init) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Activity fragmentActivity = receiver.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        return DialogsKt.alert(fragmentActivity, messageId, titleId, init);
    }

    /**
     * - Alert with default arguments: every parameter whose bit is set in mask is reset to null
     */
    @NotNull
    public static AlertBuilder alert(Context receiver,
                                     String message, String title, Function1 init, int mask, Object marker) {
        return DialogsKt.alert(receiver, message, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : init);
    }

    /**
     * - Alert
     *
     * @receiver Context
     */
    @NotNull
    public static final AlertBuilder alert(@NotNull Context receiver,
                                           @NotNull String message, @Nullable String title, @Nullable Function1<? super AlertBuilder, Unit> init) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(message, "message");
        // The builder is returned without being shown; the caller decides when to show it.
        AlertBuilder alert = new AlertBuilder(receiver);
        // The title is set before the message and both are set before init runs, so init can
        // override either.
        if (title != null) alert.title(title);
        alert.message(message);
        if (init != null) init.invoke(alert);
        return alert;
    }

    /**
     * - Alert with default arguments: every parameter whose bit is set in mask is reset to null
     */
    @NotNull
    public static AlertBuilder alert(Context receiver,
                                     int messageId, Integer titleId, Function1 init, int mask, Object marker) {
        // Bit 2 resets titleId and bit 4 resets init; messageId is a primitive and has no default.
        return DialogsKt.alert(receiver, messageId, (mask & 2) != 0 ? null : titleId, (mask & 4) != 0 ? null : init);
    }

    /**
     * - Alert from string resources
     *
     * @receiver Context
     */
    @NotNull
    public static final AlertBuilder alert(@NotNull Context receiver,
                                           @StringRes int messageId, @StringRes @Nullable Integer titleId, @Nullable Function1<? super AlertBuilder, Unit> init) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        AlertBuilder alert = new AlertBuilder(receiver);
        // A null titleId leaves the builder without a title instead of resolving a resource.
        if (titleId != null) alert.title(titleId);
        alert.message(messageId);
        if (init != null) init.invoke(alert);
        return alert;
    }

    /**
     * - Alert configured only by init
     *
     * @receiver Fragment
     */
    @NotNull
    public static final AlertBuilder alert(@NotNull Fragment receiver,
                                           @NotNull Function1<? super AlertBuilder, Unit> init) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(init, "init");
        Activity fragmentActivity = receiver.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        return DialogsKt.alert(fragmentActivity, init);
    }

    /**
     * - Alert configured only by init
     *
     * @receiver Context
     */
    @NotNull
    public static final AlertBuilder alert(@NotNull Context receiver,
                                           @NotNull Function1<? super AlertBuilder, Unit> init) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(init, "init");
        AlertBuilder alert = new AlertBuilder(receiver);
        // init is the only source of content here, so a builder left empty by init is returned as
        // is.
        init.invoke(alert);
        return alert;
    }

    /**
     * - Indeterminate Progress Dialog with default arguments: every parameter whose bit is set in mask is reset to null
     */
    @NotNull
    public static ProgressDialog indeterminateProgressDialog(Fragment receiver,
            String message, String title, Function1 init, int mask, Object marker) {
        // For progress dialogs every argument is optional: bit 1 resets message, bit 2 title, bit
        // 4 init. For example, mask 5 keeps only the title.
        return DialogsKt.indeterminateProgressDialog(receiver, (mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : init);
    }

    /**
     * - Indeterminate Progress Dialog
     *
     * @receiver Fragment
     */
    @NotNull
    public static final ProgressDialog indeterminateProgressDialog(@NotNull Fragment receiver,
            @Nullable String message, @Nullable String title, @Nullable Function1<? super ProgressDialog, Unit> init) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Activity fragmentActivity = receiver.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        return DialogsKt.indeterminateProgressDialog(fragmentActivity, message, title, init);
    }

    /**
     * - Indeterminate Progress Dialog with default arguments: every parameter whose bit is set in mask is reset to null
     */
    @NotNull
    public static ProgressDialog indeterminateProgressDialog(Fragment receiver,
            Integer messageId, Integer titleId, Function1 init, int mask, Object marker) {
        return DialogsKt.indeterminateProgressDialog(receiver, (mask & 1) != 0 ? null : messageId, (mask & 2) != 0 ? null : titleId, (mask & 4) != 0 ? null : init);
    }

    /**
     * - Indeterminate Progress Dialog from string resources
     *
     * @receiver Fragment
     */
    @NotNull
    public static final ProgressDialog indeterminateProgressDialog(@NotNull Fragment receiver,
            @StringRes @Nullable Integer messageId, @StringRes @Nullable Integer titleId, @Nullable Function1<? super ProgressDialog, Unit> init) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Activity fragmentActivity = receiver.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        return DialogsKt.indeterminateProgressDialog(fragmentActivity, messageId, titleId, init);
    }

    /**
     * - Progress Dialog with default arguments: every parameter whose bit is set in mask is reset to null
     */
    @NotNull
    public static ProgressDialog progressDialog(Fragment receiver,
            Integer messageId, Integer titleId, Function1 init, int mask, Object marker) {
        return DialogsKt.progressDialog(receiver, (mask & 1) != 0 ? null : messageId, (mask & 2) != 0 ? null : titleId, (mask & 4) != 0 ? null : init);
    }

    /**
     * - Progress Dialog from string resources
     *
     * @receiver Fragment
     */
    @NotNull
    public static final ProgressDialog progressDialog(@NotNull Fragment receiver,
            @StringRes @Nullable Integer messageId, @StringRes @Nullable Integer titleId, @Nullable Function1<? super ProgressDialog, Unit> init) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Activity fragmentActivity = receiver.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        return DialogsKt.progressDialog(fragmentActivity, messageId, titleId, init);
    }

    /**
     * - Progress Dialog with default arguments: every parameter whose bit is set in mask is reset to null
     */
    @NotNull
    public static ProgressDialog progressDialog(Fragment receiver,
            String message, String title, Function1 init, int mask, Object marker) {
        return DialogsKt.progressDialog(receiver, (mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : init);
    }

    /**
     * - Progress Dialog
     *
     * @receiver Fragment
     */
    @NotNull
    public static final ProgressDialog progressDialog(@NotNull Fragment receiver,
            @Nullable String message, @Nullable String title, @Nullable Function1<? super ProgressDialog, Unit> init) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Activity fragmentActivity = receiver.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        return DialogsKt.progressDialog(fragmentActivity, message, title, init);
    }

    /**
     * - Progress Dialog with default arguments: every parameter whose bit is set in mask is reset to null
     */
    @NotNull
    public static ProgressDialog progressDialog(Context receiver,
            Integer messageId, Integer titleId, Function1 init, int mask, Object marker) {
        return DialogsKt.progressDialog(receiver, (mask & 1) != 0 ? null : messageId, (mask & 2) != 0 ? null : titleId, (mask & 4) != 0 ? null : init);
    }

    /**
     * - Progress Dialog from string resources
     *
     * @receiver Context
     */
    @NotNull
    public static final ProgressDialog progressDialog(@NotNull Context receiver,
            @StringRes @Nullable Integer messageId, @StringRes @Nullable Integer titleId, @Nullable Function1<? super ProgressDialog, Unit> init) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Resources are resolved to strings here, so showProgressDialog only ever sees text. A
        // null id skips the lookup and leaves that part unset.
        return DialogsKt.showProgressDialog(receiver, false,
                messageId != null ? receiver.getString(messageId) : null,
                titleId != null ? receiver.getString(titleId) : null, init);
    }

    /**
     * - Progress Dialog with default arguments: every parameter whose bit is set in mask is reset to null
     */
    @NotNull
    public static ProgressDialog progressDialog(Context receiver,
            String message, String title, Function1 init, int mask, Object marker) {
        return DialogsKt.progressDialog(receiver, (mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : init);
    }

    /**
     * - Progress Dialog
     *
     * @receiver Context
     */
    @NotNull
    public static final ProgressDialog progressDialog(@NotNull Context receiver,
            @Nullable String message, @Nullable String title, @Nullable Function1<? super ProgressDialog, Unit> init) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return DialogsKt.showProgressDialog(receiver, false, message, title, init);
    }

    /**
     * - Indeterminate Progress Dialog with default arguments: every parameter whose bit is set in mask is reset to null
     */
    @NotNull
    public static ProgressDialog indeterminateProgressDialog(Context receiver,
            Integer messageId, Integer titleId, Function1 init, int mask, Object marker) {
        return DialogsKt.indeterminateProgressDialog(receiver, (mask & 1) != 0 ? null : messageId, (mask & 2) != 0 ? null : titleId, (mask & 4) != 0 ? null : init);
    }

    /**
     * - Indeterminate Progress Dialog from string resources
     *
     * @receiver Context
     */
    @NotNull
    public static final ProgressDialog indeterminateProgressDialog(@NotNull Context receiver,
            @StringRes @Nullable Integer messageId, @StringRes @Nullable Integer titleId, @Nullable Function1<? super ProgressDialog, Unit> init) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Same as the determinate version, but passes true, so the horizontal style is never
        // applied.
        return DialogsKt.showProgressDialog(receiver, true,
                messageId != null ? receiver.getString(messageId) : null,
                titleId != null ? receiver.getString(titleId) : null, init);
    }

    /**
     * - Indeterminate Progress Dialog with default arguments: every parameter whose bit is set in mask is reset to null
     */
    @NotNull
    public static ProgressDialog indeterminateProgressDialog(Context receiver,
            String message, String title, Function1 init, int mask, Object marker) {
        return DialogsKt.indeterminateProgressDialog(receiver, (mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : init);
    }

    /**
     * - Indeterminate Progress Dialog
     *
     * @receiver Context
     */
    @NotNull
    public static final ProgressDialog indeterminateProgressDialog(@NotNull Context receiver,
            @Nullable String message, @Nullable String title, @Nullable Function1<? super ProgressDialog, Unit> init) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return DialogsKt.showProgressDialog(receiver, true, message, title, init);
    }

    /**
     * - Show Progress Dialog
     *   A determinate dialog uses the horizontal progress style.
     *
     * @param context
     * @param indeterminate whether the dialog shows indeterminate progress
     * @param message
     * @param title
     * @param init applied before the dialog is shown
     */
    public static final ProgressDialog showProgressDialog(@NotNull Context context,
            boolean indeterminate, String message, String title, Function1<? super ProgressDialog, Unit> init) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(indeterminate);
        // The horizontal style is applied only to determinate dialogs; an indeterminate one keeps
        // the default style.
        if (!indeterminate) dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        if (message != null) dialog.setMessage(message);
        if (title != null) dialog.setTitle(title);
        // init runs before show, so settings it changes are in place when the dialog first
        // appears.
        if (init != null) init.invoke(dialog);
        // The dialog is already visible when returned; callers must dismiss it themselves.
        dialog.show();
        return dialog;
    }

    /**
     * - Show Progress Dialog with default arguments: every parameter whose bit is set in mask is reset to null
     */
    public static ProgressDialog showProgressDialog(Context context,
            boolean indeterminate, String message, String title, Function1 init, int mask, Object marker) {
        // This mask is shifted by one position because indeterminate occupies the second slot: bit
        // 2 resets message, bit 4 title and bit 8 init.
        return DialogsKt.showProgressDialog(context, indeterminate, (mask & 2) != 0 ? null : message,
                (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : init);
    }

    /**
     * - Selector
     *
     * @receiver Fragment
     */
    public static final void selector(@NotNull Fragment receiver,
            @Nullable CharSequence title, @NotNull List<? extends CharSequence> items, @NotNull Function1<? super Integer, Unit> onClick) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(onClick, "onClick");
        Activity fragmentActivity = receiver.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        DialogsKt.selector(fragmentActivity, title, items, onClick);
    }

    /**
     * - Selector with default arguments: the title is reset to null when bit 1 is set in mask
     */
    public static void selector(Fragment receiver,
            CharSequence title, List items, Function1 onClick, int mask, Object marker) {
        // Only the title is optional; items and onClick are passed through unchanged.
        DialogsKt.selector(receiver, (mask & 1) != 0 ? null : title, items, onClick);
    }

    /**
     * - Selector
     *
     * @receiver Context
     */
    public static final void selector(@NotNull Context receiver,
            @Nullable CharSequence title, @NotNull List<? extends CharSequence> items, @NotNull Function1<? super Integer, Unit> onClick) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(onClick, "onClick");
        AlertBuilder alert = new AlertBuilder(receiver);
        if (title != null) alert.title(title);
        // onClick receives the index of the chosen item in items.
        alert.items(items, onClick);
        // Unlike alert, the selector is shown right away and nothing is returned.
        alert.show();
    }

    /**
     * - Selector with default arguments: the title is reset to null when bit 1 is set in mask
     */
    public static void selector(Context receiver,
            CharSequence title, List items, Function1 onClick, int mask, Object marker) {
        DialogsKt.selector(receiver, (mask & 1) != 0 ? null : title, items, onClick);
    }
}
