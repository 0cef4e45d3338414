package app.ui.helpers;

import ai.norbero.fluents.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import s.b.a.b;
import s.b.a.b.b_2;

/**
 * Icons of the icon set as drawables, or shown at the start of a text view.
 */
public final class IconLoader {
    private IconLoader() {
    }

    /**
     * The icon in the icon set's own colour.
     */
    public static Drawable drawable(Context context, b_2 icon) {
        return b.a(context).a(icon).d().a();
    }

    public static Drawable coloredDrawable(Context context, b_2 icon, @ColorInt int color) {
        return b.a(context).a(icon).b(color).d().a();
    }

    public static Drawable load(Context context, b_2 icon, @ColorInt int color) {
        return coloredDrawable(context, icon, color);
    }

    public static Drawable loadIcon(Context context, b_2 icon, @ColorInt int color) {
        return coloredDrawable(context, icon, color);
    }

    public static void setIcon(TextView view, b_2 icon) {
        show(view, drawable(view.getContext(), icon));
    }

    public static void load(TextView view, b_2 icon) {
        setIcon(view, icon);
    }

    public static void applyIcon(TextView view, b_2 icon, @ColorRes int colorRes) {
        show(view, coloredDrawable(view.getContext(), icon, ContextCompat.getColor(view.getContext(), colorRes)));
    }

    /**
     * Puts the icon before the text, a padding apart, so text set later still sits beside it.
     */
    private static void show(TextView view, Drawable icon) {
        view.setCompoundDrawablePadding(view.getResources().getDimensionPixelSize(R.dimen.large_intrinsic_padding));
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }
}
