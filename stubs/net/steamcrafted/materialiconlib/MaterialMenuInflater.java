// Stand-in for materialiconlib's MaterialMenuInflater (not served): inflates the menu with
// AppCompat's inflater (it reads app:showAsAction; no icon-font tinting).
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.view.SupportMenuInflater;

public final class MaterialMenuInflater {
    private final MenuInflater inflater;

    private MaterialMenuInflater(Context context) {
        inflater = new SupportMenuInflater(context);
    }

    public static MaterialMenuInflater with(Context context) {
        return new MaterialMenuInflater(context);
    }

    public void inflate(int menuRes, Menu menu) {
        inflater.inflate(menuRes, menu);
    }
}
