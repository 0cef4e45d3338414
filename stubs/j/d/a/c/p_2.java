// Stand-in for blankj utilcode's ColorUtils.getColor (not served) under its shrunk name: resolves a
// colour resource with the running application's context.
package j.d.a.c;

import android.app.Application;

public final class p_2 {
    private p_2() {
    }

    public static int a(int colorRes) {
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
