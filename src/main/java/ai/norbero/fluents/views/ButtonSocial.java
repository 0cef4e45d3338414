/*
 * A button whose background color and icon come from a typed-array resource picked by a button
 * type index. The icon bitmap is drawn next to the centered text. On XML inflation, readAttributes
 * applies the type's defaults, then lets XML attributes override them, then styles the text and
 * background. setSocialType maps a small code onto a type index and reapplies the type at runtime.
 * onDraw shifts the text right by half the icon width plus the gap, then paints the icon to its
 * left.
 */
package ai.norbero.fluents.views;

import ai.norbero.fluents.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import app.ui.helpers.AndroidUtils;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonSocial extends AppCompatButton {

    public Paint iconPaint;
    public int textColor = Color.WHITE;
    public Rect iconBounds;
    public int textOffset;
    public Bitmap icon;
    public boolean showIcon;
    public int iconSize;
    public boolean roundedCorners;
    public int cornerRadius;
    public boolean outlined;
    public int buttonColor;

    /**
     * No attributes are read here, so icon stays null and iconSize and textOffset stay 0 until
     * setSocialType is called.
     */
    public ButtonSocial(Context context) {
        super(context);
    }

    public ButtonSocial(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * applyButtonType runs first and its defaults are then overridden by any XML values, which
     * applyStyle then puts on the text and background. Reversing the order would discard the XML
     * values.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SocialButton,
                0, 0);
        // Defaults
        int buttonType = a.getInteger(R.styleable.SocialButton_sb6_buttonType, 0);
        // The button type selects an entry of social_available_buttons. An index outside that
        // array throws.
        applyButtonType(context, buttonType);
        String text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        // 20dp text offset only when android:text is set; the iconTextOffset attribute can still
        // override it.
        textOffset = (int) AndroidUtils.INSTANCE.dpToPx(text != null ? 20 : 0, context);
        textColor = a.getColor(R.styleable.SocialButton_sb0_textColor, textColor);
        textOffset = a.getDimensionPixelSize(R.styleable.SocialButton_sb2_iconTextOffset, textOffset);
        showIcon = a.getBoolean(R.styleable.SocialButton_sb1_showIcon, showIcon);
        iconSize = a.getDimensionPixelSize(R.styleable.SocialButton_sb3_iconSize, iconSize);
        roundedCorners = a.getBoolean(R.styleable.SocialButton_sb4_roundedCorners, roundedCorners);
        cornerRadius = a.getDimensionPixelSize(R.styleable.SocialButton_sb5_cornerRadius, cornerRadius);
        outlined = a.getBoolean(R.styleable.SocialButton_sb7_outlined, outlined);
        a.recycle();
        applyStyle(context, buttonColor);
        // iconPaint is created only on this path, so buttons styled through setSocialType draw
        // with a null paint, which Canvas.drawBitmap accepts.
        if (icon != null) {
            iconPaint = new Paint();
            iconBounds = new Rect(0, 0, icon.getWidth(), icon.getHeight());
        }
    }

    /**
     * Each call reloads the round_corner background. mutate() gives this button its own drawable
     * state, so the color and radius changes do not spread to other users of that resource.
     */
    private void applyStyle(Context context, int color) {
        setTextColor(textColor);
        setBackgroundResource(R.drawable.round_corner);
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground().mutate();
        gradientDrawable.setColor(color);
        // The radius is reset first so a button switched to square corners does not keep an
        // earlier radius.
        gradientDrawable.setCornerRadius(0);
        if (roundedCorners) {
            gradientDrawable.setCornerRadius(cornerRadius);
        }
        // Outlined buttons get a transparent fill and an 8px stroke in the button color.
        if (outlined) {
            gradientDrawable.setColor(Color.TRANSPARENT);
            gradientDrawable.setStroke(8, color);
        }
        gradientDrawable.invalidateSelf();
        setPadding((int) AndroidUtils.INSTANCE.dpToPx(30, context), 0, (int) AndroidUtils.INSTANCE.dpToPx(30, context), 0);
    }

    private void applyButtonType(Context context, int buttonType) {
        // The chosen string is the name of another array resource in the app package. That array
        // holds the button color at index 0 and its icon drawable at index 1. A missing color
        // gives 0.
        String type = getResources().getStringArray(R.array.social_available_buttons)[buttonType];
        int resId = getResources().getIdentifier(type, "array", context.getPackageName());
        TypedArray array = context.getResources().obtainTypedArray(resId);
        buttonColor = array.getColor(0, 0);
        Drawable drawable = array.getDrawable(1);
        array.recycle();
        applyIcon(context, drawable);
        applyStyle(context, buttonColor);
    }

    /**
     * Besides loading the icon, this resets iconSize to 25dp, cornerRadius to 40dp, rounded
     * corners on, outline off and showIcon off. A later setSocialType therefore discards the style
     * values read from XML.
     */
    private void applyIcon(Context context, Drawable drawable) {
        icon = AndroidUtils.INSTANCE.toBitmap(drawable);
        iconBounds = new Rect(0, 0, icon.getWidth(), icon.getHeight());
        iconSize = (int) AndroidUtils.INSTANCE.dpToPx(25, context);
        showIcon = false;
        roundedCorners = true;
        outlined = false;
        cornerRadius = (int)AndroidUtils.INSTANCE.dpToPx(40, context);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // move the canvas right
        int padding = (iconSize + textOffset) / 2;
        canvas.save();
        canvas.translate(padding, 0);

        // draw the text (padding is the same as the bitmap, which is our offset)
        super.onDraw(canvas);

        // find the center of the canvas minus the sum of the bitmap, the padding, and the text length
        float textLen = getPaint().measureText(getText().toString());
        // The icon's left edge is measured from the centered text's start, back by the icon width
        // and the gap. Example: width 600, text 200, icon 50, gap 40 gives 110; after the 45px
        // shift the icon spans 155 to 205 and the text starts at 245.
        int startLeft = (int) (getWidth() / 2f - textLen / 2f - iconSize - textOffset);
        int startTop = getHeight() / 2 - iconSize / 2;
        // With showIcon false the icon is still drawn, but at the left edge of the shifted canvas
        // rather than beside the text.
        if (!showIcon) {
            startLeft = 0;
        }

        Rect destRect = new Rect(startLeft, startTop, startLeft + iconSize, startTop + iconSize);
        // A button made in code has no icon until setSocialType gives it one.
        if (icon != null) {
            canvas.drawBitmap(icon, iconBounds, destRect, iconPaint);
        }
        canvas.restore();
    }


    /**
     * Codes 1, 3, 2 and 4 map to type indexes 0, 5, 11 and 15. Any other value is used directly as
     * an index into social_available_buttons.
     */
    public void setSocialType(int buttonType) {
        switch (buttonType) {
            case 1:
                buttonType = 0;
                break;
            case 3:
                buttonType = 5;
                break;
            case 2:
                buttonType = 11;
                break;
            case 4:
                buttonType = 15;
                break;
        }
        applyButtonType(getContext(), buttonType);
        invalidate();
    }
}
