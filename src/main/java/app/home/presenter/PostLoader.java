/*
 * Loads one page of posts for a HomeView and hands them back through showPosts with that same page
 * number. The view's list type chooses the source: the all-posts feed, a paged feed whose items
 * are unwrapped to their posts, or, for any other type, one user's posts. The page number is fixed
 * at construction, so each request needs its own instance.
 */
package app.home.presenter;

import app.account.PostActions;
import app.model.PostPage;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PostLoader implements ViewAction<HomeView>
{

    public final int pageNo;
    @Override
    public final void run(@NotNull final HomeView v)
    {
        // The list type is read when run executes, not when the loader is built.
        switch(v.getListType())
        {
        case HomeFragment.ALL_POSTS:
            PostActions.INSTANCE.loadPosts(pageNo, new Function1() {

                void invoke(@NotNull List it)
                {
                    v.showPosts(it, pageNo);
                }

                @Override
                public Object invoke(Object value)
                {
                    invoke((List)value);
                    return Unit.INSTANCE;
                }

            }, IgnoreLoadPostsError.INSTANCE);
            break;

        // Type 3 reads a PostPage and passes no error callback.
        case 3:
            PostActions.INSTANCE.loadPostPage(pageNo, new Function1() {

                void invoke(@NotNull PostPage it)
                {
                    Iterable iterable = it.getItems();
                    // collectionSizeOrDefault uses the item count when getItems is a Collection
                    // and 10 otherwise, only to pre-size the list; the loop then adds each item's
                    // post in order, so three items give a three-post list.
                    Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for(Iterator iterator = iterable.iterator(); iterator.hasNext(); collection.add(((PostPage.Item)iterator.next()).getPost()));
                    v.showPosts((List)collection, pageNo);
                }

                @Override
                public Object invoke(Object value)
                {
                    invoke((PostPage)value);
                    return Unit.INSTANCE;
                }

            });
            break;

        default:
            // Any other list type, including unknown ones, loads the posts of the user whose id
            // the view reports at this moment.
            PostActions.INSTANCE.loadUserPosts(v.getUserId(), pageNo, new Function1() {


                void invoke(@NotNull List it)
                {
                    v.showPosts(it, pageNo);
                }

                @Override
                public Object invoke(Object value)
                {
                    invoke((List)value);
                    return Unit.INSTANCE;
                }

            }, IgnoreUserPostsError.INSTANCE);
            break;
        }
    }

    public PostLoader(int pageNo)
    {
        this.pageNo = pageNo;
    }
}
