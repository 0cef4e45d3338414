package app.gig.connection;

import app.base.fragment.ScreenView;
import app.model.PagedResponse;
import app.model.User;

import java.util.List;

import v.e.b.d;
import v.e.b.e_2;

/**
 * Screen contract; implementations must accept a null friends list in showFriends.
 */
public interface GigConnectionView extends ScreenView {
    void hideLoading();

    void showContent(@d PagedResponse pagedResponse, int page);

    void showFriends(@e_2 List<User> list);

    void showLoading();
}
