// Stand-in for blankj utilcode's ColorUtils.getColor (not served in the version the app calls):
// resolves a colour resource with the running application's context.
package com.blankj.utilcode.util;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(int colorRes) {
        return PermissionUtils.app().getColor(colorRes);
    }
}
