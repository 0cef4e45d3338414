/*
 * Adds nothing to CreatePostView, but gives PostUpdatePresenter a view type of its own.
 */
package app.ui.post;

import app.gig.post.CreatePostView;

public interface PostUpdateView extends CreatePostView {


}
