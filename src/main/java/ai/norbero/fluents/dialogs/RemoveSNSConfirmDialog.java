/*
 * Shows a confirmation alert titled with the NAME argument. OK passes the SocialAccount parcelled
 * under SOCIAL to the host activity, which must implement Callback; Cancel only closes the dialog.
 */
package ai.norbero.fluents.dialogs;

import ai.norbero.fluents.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.model.SocialAccount;

/**
 * Asks to confirm removing a linked social account; the host activity (a Callback) removes it.
 */
public class RemoveSNSConfirmDialog extends DialogFragment {
    public static final String TAG = "RemoveSNSConfirmDialog";
    public static final String NAME = "RemoveSNSConfirmDialog.NAME";
    public static final String SOCIAL = "RemoveSNSConfirmDialog.SOCIAL";

    public interface Callback {
        void onRemoveSNSButtonClicked(SocialAccount userSocial);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when no arguments bundle was set. The account is read once, when
        // the dialog is built, and that same object is handed on when OK is pressed.
        Bundle args = requireArguments();
        SocialAccount social = args.getParcelable(SOCIAL);
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(NAME))
                .setMessage(R.string.remove_social_account_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> ((Callback) requireActivity()).onRemoveSNSButtonClicked(social))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
