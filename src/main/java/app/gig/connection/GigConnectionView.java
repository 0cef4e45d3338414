/*
 * View contract for the gig connection screen. Actions toggle loading and show either a paged
 * response with its page or a user list.
 */
package app.gig.connection;

import app.base.fragment.ScreenView;
import app.model.PagedResponse;
import app.model.User;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GigConnectionView extends ScreenView {
    void hideLoading();

    void showContent(@NotNull PagedResponse pagedResponse, int page);

    void showFriends(@Nullable List<User> list);

    void showLoading();
}
