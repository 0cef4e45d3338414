package app.client.core;

import ai.norbero.fluents.R;

/** Aliases of the R values that the views and screens look up. */
public final class AppResources {
    public static final class ViewIds {
        public static final int accept_button = R.id.accept_button;
        public static final int all_button = R.id.all_button;
        public static final int button_container = R.id.button_container;
        public static final int description = R.id.description;
        public static final int emptyListMessageTextView = R.id.emptyListMessageTextView;
        public static final int invite_button = R.id.invite_button;
        public static final int network_button = R.id.network_button;
        public static final int progressBar = R.id.progressBar;
        public static final int recommend_button = R.id.recommend_button;
        public static final int recyclerView = R.id.recyclerView;
        public static final int reject_button = R.id.reject_button;
        public static final int share_button = R.id.share_button;
        public static final int swipeContainer = R.id.swipeContainer;
    }
}
