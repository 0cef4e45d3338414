// Stand-in for materialiconlib's MaterialDrawableBuilder and its IconValue (not served). The icon
// font is not to be had, so each icon draws as a plain solid disc in the builder's colour.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MaterialDrawableBuilder {
    /**
     * Only the icon names listed here exist in this stub. The library's IconValue has many more,
     * so using any other name fails to compile.
     */
    public enum IconValue {
        ACCOUNT_CARD_DETAILS, ACCOUNT_CHECK, ACCOUNT_GROUP, ACCOUNT_MULTIPLE_CHECK,
        ACCOUNT_MULTIPLE_OUTLINE, ACCOUNT_MULTIPLE_PLUS, ACCOUNT_PLUS, ACCOUNT_STAR,
        ARROW_RIGHT_BOLD, BELL, BOOKMARK, BOOKMARK_OUTLINE, BRIEFCASE_OUTLINE,
        CALENDAR_RANGE, CAMERA, CART, CASH_USD, CHECK_CIRCLE, COIN, COMMENT, DELETE_FOREVER,
        DOMAIN, EARTH, EMAIL, EMAIL_VARIANT, FLAG, GOOGLE_PHOTOS, HISTORY, LOCK_OUTLINE,
        LOCK_RESET, LOGOUT, MAP_MARKER_PLUS, PENCIL_BOX, PROFESSIONAL_HEXAGON, RELOAD,
        SCHOOL, SECURITY_ACCOUNT, SETTINGS_OUTLINE, SHARE_OUTLINE, SHARE_VARIANT, STAR,
        TAG_PLUS, THUMB_UP, THUMB_UP_OUTLINE, VIDEO
    }

    private final int sizePx;
    private IconValue icon;
    private int color = Color.BLACK;

    private MaterialDrawableBuilder(Context context) {
        sizePx = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    public static MaterialDrawableBuilder with(Context context) {
        return new MaterialDrawableBuilder(context);
    }

    public MaterialDrawableBuilder setIcon(IconValue icon) {
        this.icon = icon;
        return this;
    }

    public MaterialDrawableBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    /** Action-bar icon size (24dp, the size every icon here has). */
    public MaterialDrawableBuilder setToActionbarSize() {
        return this;
    }

    public Drawable build() {
        if (icon == null) {
            throw new IllegalStateException("no icon set");
        }
        return new IconDrawable(color, sizePx);
    }

    private static final class IconDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        IconDrawable(int color, int size) {
            paint.setColor(color);
            this.size = size;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The disc's radius is a third of the bounds' shorter side. For example, at density 2
            // the 24dp size gives 48px bounds, a radius of 16px and a 32px disc. The library draws
            // the icon's glyph instead.
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                    Math.min(bounds.width(), bounds.height()) / 3f, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
