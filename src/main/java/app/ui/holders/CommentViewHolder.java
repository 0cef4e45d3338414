/*
 * Binds a comment row: the author's name and the comment text go into one expandable text view
 * with the name coloured, the creation date goes into a date view, and the avatar is loaded into
 * an image view. The constructor looks up the three views once and, when a listener is given,
 * wires a long press on the row, while bind wires the avatar tap again for each record.
 * showComment builds the styled text and the date; bind and the item-loading callback from
 * createCommentListener both use it.
 */
package app.ui.holders;

import ai.norbero.fluents.R;
import ai.norbero.fluents.views.ExpandableTextView;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapters.CommentListAdapter;
import app.model.LocalItem;
import app.model.Comment;
import app.search.callback.ValueCallback;
import app.ui.helpers.FormatterUtil;
import app.ui.helpers.GlideRequests;
import app.ui.helpers.ImageLoader;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Read by the avatar tap when the tap happens; when it is null, taps on the avatar do nothing.
     */
    public CommentListAdapter.CommentListener callback;
    public Context context;
    public final ImageView avatarView;
    public final ExpandableTextView commentView;
    public final TextView dateView;

    public CommentViewHolder(View itemView, CommentListAdapter.CommentListener listener) {
        super(itemView);
        callback = listener;
        context = itemView.getContext();
        avatarView = itemView.findViewById(R.id.avatarImageView);
        commentView = itemView.findViewById(R.id.commentText);
        dateView = itemView.findViewById(R.id.dateTextView);
        if (listener != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The position is read at press time, so a recycled holder reports its current
                    // row; with NO_POSITION the handler returns false and the press is not
                    // consumed.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(view, position);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /** Shows the author's name before the text, the author's avatar and the time; a tap on the avatar reports the author's id. */
    public void bind(Comment record) {
        showComment(record.getUser() != null ? record.getUser().getName() : "", record, commentView, dateView);
        ImageLoader.loadFromContext(context, record.getUser() != null ? record.getUser().getAvatar() : null, avatarView);
        // A new listener is set on every bind so that the tap captures this record and not one
        // from an earlier binding of a recycled holder.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemAction(record.getAuthorId(), v);
                }
            }
        });
    }

    // Fills the comment header and avatar once the item is loaded; on error only the comment text is shown.
    private ValueCallback<LocalItem> createCommentListener(final ExpandableTextView v, final ImageView imageView, final Comment record, final TextView dateView) {
        return new ValueCallback<LocalItem>() {
            @Override
            public void onSuccess(LocalItem localItem) {
                if (localItem != null) {
                    String text = localItem.getTitle();
                    CommentViewHolder.this.showComment(text, record, v, dateView);

                    if (localItem.getSummary() != null) {
                        ImageLoader.loadUrl(GlideRequests.withContext(CommentViewHolder.this.context),
                                localItem.getSummary(), imageView);
                    }
                }
            }

            @Override
            public void onError(String message) {
                CommentViewHolder.this.showComment("", record, commentView, dateView);
            }
        };
    }

    private void showComment(String text, Comment record, ExpandableTextView v, TextView dateView) {
        // Three spaces separate the name from the text. For example, the name "Ann" and the text
        // "hi" give "Ann   hi", with indexes 0 to 2 coloured. A name of length zero gives a span
        // of length zero, so nothing is coloured.
        String postText = text + "   " + record.getText();
        Spannable spannable = new SpannableStringBuilder(postText);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.highlight_text)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(spannable);
        // A null creation time sets the date view to blank, so a recycled row does not keep an
        // earlier date.
        dateView.setText(record.getCreatedAt() == null ? "" : FormatterUtil.formatDate(this.context, record.getCreatedAt().getTime()));
    }
}
