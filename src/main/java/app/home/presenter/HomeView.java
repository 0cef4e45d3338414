/*
 * Callbacks the home presenter drives; getListType and getUserId tell PostLoader which posts to
 * load.
 */
package app.home.presenter;

import app.base.fragment.BaseView;
import app.model.Post;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HomeView extends BaseView {
    void showPosts(@NotNull List<Post> posts, int pageNo);

    void showPost(@NotNull Post post);

    int getListType();

    int getUserId();
}
