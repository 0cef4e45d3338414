// Stand-in for a material dialog builder (not served), under its shrunk name: on android's AlertDialog.Builder.
// k title, d/a(String) content, a(View) custom view, h/c(int) button texts, b(callback) positive
// action, a() builds, b()/c() show.
package j.g.c.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class c extends AlertDialog.Builder {
    /** The positive button's action. */
    public interface ButtonCallback {
        void onClick(DialogInterface dialog);
    }

    private ButtonCallback onPositive;
    private boolean hasPositive;

    private final DialogInterface.OnClickListener positive = (dialog, which) -> {
        if (onPositive != null) onPositive.onClick(dialog);
    };

    public c(Context context) {
        super(context);
    }

    public c k(int titleRes) {
        setTitle(titleRes);
        return this;
    }

    public c d(CharSequence content) {
        setMessage(content);
        return this;
    }

    public c a(String message) {
        setMessage(message);
        return this;
    }

    public c a(View view) {
        setView(view);
        return this;
    }

    public c h(int positiveRes) {
        hasPositive = true;
        setPositiveButton(positiveRes, positive);
        return this;
    }

    public c c(int negativeRes) {
        setNegativeButton(negativeRes, null);
        return this;
    }

    /** The positive button's action; the button reads OK unless h gave it a text. */
    public c b(ButtonCallback callback) {
        onPositive = callback;
        if (!hasPositive) {
            setPositiveButton(android.R.string.ok, positive);
        }
        return this;
    }

    /** Builds: everything is already set on the builder. */
    public c a() {
        return this;
    }

    public AlertDialog b() {
        return show();
    }

    public AlertDialog c() {
        return b();
    }
}
