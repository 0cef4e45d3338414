/*
 * Callbacks the presenter uses to hand loaded user lists to the screen, plus the reload and
 * empty-state hooks both sides call.
 */
package app.network;

import app.base.fragment.BaseView;
import app.model.User;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NetworkView extends BaseView {

    void onAllFriendsReady(@Nullable List<User> friends);

    void onRequestUserReady(@Nullable List<User> users);

    void onRecommendUserReady(@NotNull List<User> recommend);

    void requestData();

    void showEmptyListLayout();
}
