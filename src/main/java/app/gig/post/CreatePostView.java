/*
 * Marker view type for post creation that adds nothing to BaseGigView.
 */
package app.gig.post;

import app.gig.base.BaseGigView;

public interface CreatePostView extends BaseGigView {
}
