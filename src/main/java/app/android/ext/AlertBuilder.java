package app.android.ext;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The alert that DialogsKt builds: a title, a message or a list of items, shown on demand. */
public class AlertBuilder {
    /**
     * Every call changes this one builder, so the last title or message set wins.
     */
    private final AlertDialog.Builder builder;

    public AlertBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void title(CharSequence title) {
        builder.setTitle(title);
    }

    public void title(int titleId) {
        builder.setTitle(titleId);
    }

    public void message(CharSequence message) {
        builder.setMessage(message);
    }

    public void message(int messageId) {
        builder.setMessage(messageId);
    }

    /** onClick gets the index of the chosen item. */
    public void items(List<? extends CharSequence> items, Function1<? super Integer, Unit> onClick) {
        // The list is copied into an array here; later changes to items don't reach the dialog.
        builder.setItems(items.toArray(new CharSequence[0]), (dialog, which) -> onClick.invoke(which));
    }

    /**
     * Each call builds and shows a new dialog.
     */
    public AlertDialog show() {
        return builder.show();
    }
}
