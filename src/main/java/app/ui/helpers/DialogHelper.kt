package app.ui.helpers

import ai.norbero.fluents.R
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import androidx.annotation.StringRes
import j.g.c.a.a.c

/**
 * The app's dialogs: confirmations whose OK runs an action, info texts, a text input and two-button
 * alerts.
 */
object DialogHelper {

    /** A confirmation of the message: OK runs onConfirm, Cancel closes. Shown by b(), c() or show(). */
    fun create(context: Context, @StringRes message: Int, onConfirm: () -> Unit): c =
            c(context).d(context.getString(message)).h(R.string.ok).c(R.string.cancel).b { onConfirm() }

    /**
     * Same confirmation as create(), returned without being shown.
     */
    fun showConfirm(context: Context, @StringRes message: Int, onConfirm: () -> Unit): c = create(context, message, onConfirm)

    /**
     * Same confirmation as create(), returned without being shown.
     */
    fun showConfirmDialog(context: Context, @StringRes message: Int, onConfirm: () -> Unit): c = create(context, message, onConfirm)

    /**
     * Same confirmation as create(), returned without being shown.
     */
    fun showDialog(context: Context, @StringRes message: Int, onConfirm: () -> Unit): c = create(context, message, onConfirm)

    /** Shows a titled message with two buttons, each running its action. */
    fun showDialog(context: Context, title: String, message: String, @StringRes positive: Int, onPositive: () -> Unit,
                   @StringRes negative: Int, onNegative: () -> Unit) {
        // This is built and shown at once, and nothing is returned, so the caller cannot dismiss
        // it later.
        AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive) { _, _ -> onPositive() }
                .setNegativeButton(negative) { _, _ -> onNegative() }
                .show()
    }

    /** The message with an OK button. */
    fun createInfoDialog(context: Context, @StringRes message: Int): AlertDialog =
            AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ok, null).create()

    /** The message with OK and Cancel; the listener gets the button pressed. */
    fun showAlertDialog(context: Context, @StringRes message: Int, listener: (DialogInterface, Int) -> Unit): AlertDialog =
            AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, listener)
                    .setNegativeButton(R.string.cancel, listener)
                    .create()

    /** Shows a text field under the title; OK hands its text on. */
    fun showInputDialog(activity: Activity, @StringRes title: Int, onInput: (DialogInterface, CharSequence) -> Unit) {
        // A new field is made on each call. Its text is read when OK is pressed, not when the
        // dialog opens.
        val input = EditText(activity)
        // Cancel has no listener, so it only closes the dialog without calling onInput.
        AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(R.string.ok) { dialog, _ -> onInput(dialog, input.text) }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }
}
