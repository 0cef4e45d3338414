// Shrunk name of androidx.core.app.ActivityCompat; forwards to it.
package f.k.d;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a {
    protected a() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
