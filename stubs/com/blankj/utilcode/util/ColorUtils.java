// Stand-in for blankj utilcode's ColorUtils.getColor (not served in the version the app calls):
// resolves a colour resource with the running application's context.
package com.blankj.utilcode.util;

import android.app.Application;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(int colorRes) {
        return app().getColor(colorRes);
    }

    private static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
