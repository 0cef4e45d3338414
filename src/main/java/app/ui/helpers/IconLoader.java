package app.ui.helpers;

import ai.norbero.fluents.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icons of the icon set as drawables, or shown at the start of a text view.
 */
public final class IconLoader {
    private IconLoader() {
    }

    /**
     * The icon in the icon set's own colour.
     */
    public static Drawable drawable(Context context, IconValue icon) {
        // Icons are sized to the action bar.
        return MaterialDrawableBuilder.with(context).setIcon(icon).setToActionbarSize().build();
    }

    /**
     * The colour must be a resolved colour value, not a resource id; applyIcon takes the id.
     */
    public static Drawable coloredDrawable(Context context, IconValue icon, @ColorInt int color) {
        return MaterialDrawableBuilder.with(context).setIcon(icon).setColor(color).setToActionbarSize().build();
    }

    /**
     * Same as coloredDrawable().
     */
    public static Drawable load(Context context, IconValue icon, @ColorInt int color) {
        return coloredDrawable(context, icon, color);
    }

    /**
     * Same as coloredDrawable().
     */
    public static Drawable loadIcon(Context context, IconValue icon, @ColorInt int color) {
        return coloredDrawable(context, icon, color);
    }

    public static void setIcon(TextView view, IconValue icon) {
        show(view, drawable(view.getContext(), icon));
    }

    /**
     * Same as setIcon(); overloaded on TextView rather than Context.
     */
    public static void load(TextView view, IconValue icon) {
        setIcon(view, icon);
    }

    /**
     * The colour resource is resolved against the view's own context.
     */
    public static void applyIcon(TextView view, IconValue icon, @ColorRes int colorRes) {
        show(view, coloredDrawable(view.getContext(), icon, ContextCompat.getColor(view.getContext(), colorRes)));
    }

    /**
     * Puts the icon before the text, a padding apart, so text set later still sits beside it.
     */
    private static void show(TextView view, Drawable icon) {
        view.setCompoundDrawablePadding(view.getResources().getDimensionPixelSize(R.dimen.large_intrinsic_padding));
        // Relative puts the icon on the start side, which is the right in RTL. The nulls clear any
        // top, end or bottom drawable.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }
}
