/*
 * Feeds a RecyclerView with comment rows. setComments swaps the backing list and rebinds
 * everything. onCreateViewHolder inflates a comment_list_item row and hands it the current
 * listener, and onBindViewHolder passes each position's comment to the holder. The listener
 * reaches a holder only when that holder is created, so setListener must run before rows are first
 * created.
 */
package app.feed.adapters;

import ai.norbero.fluents.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Comment;
import app.ui.holders.CommentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentViewHolder> {

    public CommentListener listener;

    public List<Comment> comments = new ArrayList<>();

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        // Set on every bind rather than once at creation, so each recycled row is long-clickable
        // again.
        holder.itemView.setLongClickable(true);
        holder.bind(getComment(position));
    }

    public void setComments(List<Comment> records) {
        // Keeps the caller's list by reference rather than a copy; a null list makes getItemCount
        // throw.
        this.comments = records;
        notifyDataSetChanged();
    }


    /**
     * Get total number of comments
     *
     * @return Number of items
     */
    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Get comment object by position
     *
     * @param position Object position
     * @return Comment
     */
    public Comment getComment(int position) {
        return comments.get(position);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.comment_list_item, parent, false);
        return new CommentViewHolder(view, listener);
    }

    /**
     * Set internal adapter callback
     *
     * @param listener Adapter callback
     */
    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    public interface CommentListener {
        void onItemClick(View view, int position);
        void onItemAction(String authorId, View view);
    }
}
