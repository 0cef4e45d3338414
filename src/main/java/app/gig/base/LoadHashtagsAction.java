package app.gig.base;

import app.account.CommonManager;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
    bv = {1, 0, 3},
    d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u0001\"\b\b\0\u0010\u0002*\u00020\u00032\u0006\u0010\u0004\u001a\u0002H\u0002H\n\u00a2\u0006\u0004\b\u0005\u0010\u0006",
    d2 = {"<anonymous>", "", "V", "Lapp/main/gig/BaseGigView;", "view", "run", "(Lapp/main/gig/BaseGigView;)V"},
    k = 3,
    mv = {1, 1, 16}
)
public final class LoadHashtagsAction<V extends BaseGigView> implements ViewAction {
    public static final LoadHashtagsAction INSTANCE = new LoadHashtagsAction();

    public final void run(@NotNull V view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        CommonManager.Companion.getHashtags(new HashtagsResultHandler(view));
    }

    @Override
    public void run(Object view) {
        this.run((V) view);
    }
}
