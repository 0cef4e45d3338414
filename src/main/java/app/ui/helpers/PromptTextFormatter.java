/*
 * Builds a prompt as a SpannableString from one of two string resources, chosen by isFluent and
 * styled over its full length.
 */
package app.ui.helpers;

import ai.norbero.fluents.R;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PromptTextFormatter {
    /**
     * Stateless singleton; callers use INSTANCE.buildPrompt.
     */
    public static final PromptTextFormatter INSTANCE = new PromptTextFormatter();

    @NotNull
    public final SpannableString buildPrompt(@NotNull Context context, boolean isFluent) {
        // Throws at once when context is null, before any resource lookup.
        Intrinsics.checkParameterIsNotNull(context, "context");
        int key;
        if (isFluent) {
            key = R.string.prompt_fluent;
        } else {
            key = R.string.prompt_brand;
        }
        SpannableString spannable = new SpannableString(context.getString(key));
        // The whole prompt is bold in the primary colour.
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans are EXCLUSIVE_EXCLUSIVE, so text later inserted at either end takes neither
        // style.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
