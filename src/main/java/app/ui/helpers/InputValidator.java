/*
 * Static checks for form input and picked images: email syntax, month text, text length and
 * letters, minimum rectangle size, and whether a Uri or path looks like an image file.
 */
package app.ui.helpers;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;

public class InputValidator {
    public static final String EMAIL_PATTERN = "[A-Z0-9a-z\\._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,4}";
    public static final String[] IMAGE_EXTENSIONS = new String[] {"jpg", "png", "jpeg", "bmp", "jp2", "psd", "tif", "gif"};

    public static boolean isEmail(String email) {
        return email.matches(EMAIL_PATTERN);
    }

    public static boolean isImageUri(Uri uri, Context context) {
        ContentResolver cr = context.getContentResolver();
        // A MIME type from the resolver decides first, e.g. image/png; without one, the text after
        // the last dot in the path is compared case-insensitively, and a path with no dot is
        // compared whole.
        String mimeType = cr.getType(uri);
        if(mimeType != null) {
            return mimeType.contains("image");
        } else {
            String[] parts = uri.getPath().split("\\.");
            String extension = parts[parts.length - 1];

            if(extension == null)
                return false;

            for (String imgExt : IMAGE_EXTENSIONS) {
                if (imgExt.toLowerCase().equals(extension.toLowerCase())) {
                    return true;
                }
            }

            return false;
        }
    }

    public static boolean hasExtension(String path) {
        String[] parts = path.split("\\.");
        // split drops trailing empty parts, so "a." gives ["a"] and false, while ".hidden" gives
        // ["", "hidden"] and true.
        String extension = parts.length > 1 ? parts[parts.length - 1] : null;
        return extension != null;
    }

    public static boolean isValidMonth(String month) {
        boolean result = true;
        if(month != null) {
            if(month.length() != 2) {
                result = false;
            } else {
                // The length is checked first; non-digit input such as "ab" is no month.
                try {
                    int monthInt = Integer.valueOf(month);
                    // Integer.valueOf accepts a sign, so "+1" passes as 1 and "-1" fails the range
                    // check.
                    if(monthInt < 1 || monthInt > 12) {
                        result = false;
                    }
                } catch (NumberFormatException e) {
                    result = false;
                }
            }
        } else {
            result = false;
        }

        return result;
    }

    public static boolean isShortText(String text) {
        return 40 >= text.length();
    }

    public static boolean isAlphabetic(String text) {
        return text.matches("[a-zA-Z]+");
    }

    public static boolean isWithinLimit(String text) {
        return 255 >= text.length();
    }

    public static boolean isTwoCharacters(String text) {
        return text != null && text.length() == 2;
    }

    public static boolean containsAt(String email) {
        return email.contains("@");
    }

    public static boolean isLargeEnough(Rect r){
        return r.height() >= 256 && r.width() >= 256;
    }
}
