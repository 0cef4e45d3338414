/*
 * Gathers R.id values under identical names so that screens and adapters can refer to view ids
 * through this class. The outer fields cover gig, post, history, search, filter and user views.
 * The nested class id holds a second set for user rows. Each field holds exactly the R.id value of
 * its name, so two names that match point to the same view id.
 */
package app.config;

import ai.norbero.fluents.R;

/** Aliases of the R values that the views and screens look up. */
public final class ViewIds {
    public static final int budget = R.id.budget;
    public static final int button_container = R.id.button_container;
    public static final int delete = R.id.delete;
    public static final int description = R.id.description;
    public static final int editText = R.id.editText;
    /**
     * Holds the same R.id value as the field of this name in app.client.core.config.ViewIds, so
     * either class gives the same lookup.
     */
    public static final int emptyListMessageTextView = R.id.emptyListMessageTextView;
    public static final int gig_recycler_view = R.id.gig_recycler_view;
    public static final int history_layout = R.id.history_layout;
    public static final int history_recycler_view = R.id.history_recycler_view;
    public static final int imageView = R.id.imageView;
    public static final int indicator = R.id.indicator;
    public static final int isSaved = R.id.isSaved;
    public static final int location = R.id.location;
    public static final int notify_read_all = R.id.notify_read_all;
    public static final int number = R.id.number;
    public static final int pager = R.id.pager;
    public static final int postContent = R.id.postContent;
    public static final int post_recycler_view = R.id.post_recycler_view;
    public static final int post_time = R.id.post_time;
    public static final int progressBar = R.id.progressBar;
    /**
     * The search fields pair up by kind: for gig, people and post there is one filter id and one
     * "more" id, plus the ids of the shared result count and result layout.
     */
    public static final int recycler_search_history = R.id.recycler_search_history;
    public static final int recycler_view = R.id.recycler_view;
    public static final int requirement = R.id.requirement;
    public static final int search_filter_gig = R.id.search_filter_gig;
    public static final int search_filter_layout = R.id.search_filter_layout;
    public static final int search_filter_people = R.id.search_filter_people;
    public static final int search_filter_post = R.id.search_filter_post;
    public static final int search_more_gig = R.id.search_more_gig;
    public static final int search_more_people = R.id.search_more_people;
    public static final int search_more_post = R.id.search_more_post;
    public static final int search_result_count = R.id.search_result_count;
    public static final int search_result_layout = R.id.search_result_layout;
    public static final int share_post = R.id.share_post;
    public static final int status = R.id.status;
    public static final int swipeContainer = R.id.swipeContainer;
    public static final int tag_content = R.id.tag_content;
    public static final int title = R.id.title;
    public static final int type = R.id.type;
    /**
     * There are seven type_ ids, one per list filter tab name: all, applied, applying, invited,
     * recommend, rejected and saved.
     */
    public static final int type_all = R.id.type_all;
    public static final int type_applied = R.id.type_applied;
    public static final int type_applying = R.id.type_applying;
    public static final int type_invited = R.id.type_invited;
    public static final int type_recommend = R.id.type_recommend;
    public static final int type_rejected = R.id.type_rejected;
    public static final int type_saved = R.id.type_saved;
    public static final int user_avatar = R.id.user_avatar;
    public static final int user_layout = R.id.user_layout;
    public static final int user_name = R.id.user_name;
    public static final int user_recycler_view = R.id.user_recycler_view;
    public static final int user_type = R.id.user_type;
    public static final int video_icon = R.id.video_icon;
    /**
     * The nested class is reached as ViewIds.id. Its imageView, user_name and user_type repeat
     * outer fields and hold the same values, so ViewIds.imageView equals ViewIds.id.imageView.
     */
    public static final class id {
        public static final int followButton = R.id.followButton;
        public static final int imageView = R.id.imageView;
        public static final int send_invite = R.id.send_invite;
        public static final int user_description = R.id.user_description;
        public static final int user_location = R.id.user_location;
        public static final int user_name = R.id.user_name;
        public static final int user_profession = R.id.user_profession;
        public static final int user_type = R.id.user_type;
    }
}
