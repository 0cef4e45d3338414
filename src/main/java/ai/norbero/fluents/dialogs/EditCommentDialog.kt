/*
 * Builds an alert dialog around one text field prefilled from the arguments. Save passes the
 * field's text and the comment id to the host activity, and Cancel only closes the dialog.
 */
package ai.norbero.fluents.dialogs

import ai.norbero.fluents.R
import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.widget.EditText

/**
 * Edits a comment's text (arguments COMMENT_TEXT_KEY, COMMENT_ID_KEY); the host activity gets the
 * new text through CommentDialogCallback.
 */
@Suppress("DEPRECATION")
class EditCommentDialog : DialogFragment() {

    interface CommentDialogCallback {
        fun onCommentChanged(newText: String, commentId: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(activity)
        input.setText(arguments.getString(COMMENT_TEXT_KEY))
        // Save reads the comment id only when it is pressed, and the !! throws if the arguments
        // lack COMMENT_ID_KEY. The cast throws if the host activity does not implement
        // CommentDialogCallback.
        return AlertDialog.Builder(activity)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.save) { _, _ ->
                    (activity as CommentDialogCallback).onCommentChanged(input.text.toString(), arguments.getString(COMMENT_ID_KEY)!!)
                }
                .create()
    }

    companion object {
        const val TAG = "EditCommentDialog"
        const val COMMENT_TEXT_KEY = "EditCommentDialog.COMMENT_TEXT_KEY"
        const val COMMENT_ID_KEY = "EditCommentDialog.COMMENT_ID_KEY"
    }
}
