/*
 * Holds, under the same names, the R.id values of the friend and recommendation lists, their
 * titles, the empty-list message, the nested scroll view and the refresh container, so callers in
 * this package can read them from one class.
 */
package app.client.core.config;

import ai.norbero.fluents.R;

/** Aliases of the R values that the views and screens look up. */
public final class ViewIds {
    public static final int all_friend_title = R.id.all_friend_title;
    public static final int emptyListMessageTextView = R.id.emptyListMessageTextView;
    public static final int friend_recycler_view = R.id.friend_recycler_view;
    public static final int nestedScrollView = R.id.nestedScrollView;
    public static final int recommend_recycler_view = R.id.recommend_recycler_view;
    public static final int recommend_title = R.id.recommend_title;
    public static final int swipeContainer = R.id.swipeContainer;
}
