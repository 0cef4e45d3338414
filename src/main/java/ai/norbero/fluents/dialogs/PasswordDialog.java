/*
 * Builds a password prompt as an alert dialog: a masked text field under a title, with the name
 * argument as its message. OK hands the typed text to the listener set through
 * setPasswordListener, and Cancel only closes the dialog. The listener is held only in a field, so
 * nothing is delivered when none has been set on this instance.
 */
package ai.norbero.fluents.dialogs;

import ai.norbero.fluents.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Asks for a new password for the user named in the arguments and hands it to the listener.
 */
public class PasswordDialog extends DialogFragment {
    public static final String TAG = "PasswordDialog";

    public interface PasswordListener {
        void onPasswordEntered(String password);
    }

    private PasswordListener listener;

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText password = new EditText(requireContext());
        password.setId(R.id.passwordEditText);
        password.setHint(R.string.prompt_password);
        // The class and the password variation flags together make the field mask what is typed.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The name is read under RemoveSNSConfirmDialog's NAME key. With no arguments the message
        // is null, and the dialog shows no message.
        String name = getArguments() != null ? getArguments().getString(RemoveSNSConfirmDialog.NAME) : null;
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.change_password_title)
                .setMessage(name)
                .setView(password)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onPasswordEntered(password.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
