package app.network;

import app.base.fragment.BaseView;
import app.model.User;

import java.util.List;

import v.e.b.d;
import v.e.b.e_2;

/**
 * Implemented by NetworkFragment; each result callback stops the swipe-refresh spinner before
 * handling its list.
 */
public interface NetworkView extends BaseView {

    /**
     * A null or empty list leaves the friends section unchanged.
     */
    void onAllFriendsReady(@e_2 List<User> friends);

    void onRequestUserReady(@e_2 List<User> users);

    void onRecommendUserReady(@d List<User> recommend);

    void requestData();

    void showEmptyListLayout();
}
