/*
 * Stateless view action, shared through the single INSTANCE, that starts a hashtag fetch for
 * whichever gig view it is run with.
 */
package app.gig.base;

import app.account.CommonManager;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LoadHashtagsAction<V extends BaseGigView> implements ViewAction {
    public static final LoadHashtagsAction INSTANCE = new LoadHashtagsAction();

    public final void run(@NotNull V view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        CommonManager.Companion.getHashtags(new HashtagsResultHandler(view));
    }

    @Override
    public void run(Object view) {
        // Untyped entry point called by ifViewAttached. The cast is unchecked, and the typed run
        // then rejects a null view.
        this.run((V) view);
    }
}
