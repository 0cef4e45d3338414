/*
 * One-argument callback that LoadHashtagsAction passes to CommonManager.getHashtags. invoke casts
 * the result to a list, hands it to the captured view's showHashtags and returns Unit.
 */
package app.gig.base;

import app.model.HashTag;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class HashtagsResultHandler extends Lambda implements Function1 {
    public final BaseGigView view;

    public final void onHashtags(@NotNull List<HashTag> it) {
        // Throws if the fetched list is null, so the view never receives null.
        Intrinsics.checkParameterIsNotNull(it, "it");
        view.showHashtags(it);
    }

    @Override
    public Object invoke(Object result) {
        this.onHashtags((List)result);
        return Unit.INSTANCE;
    }

    public HashtagsResultHandler(BaseGigView view) {
        super(1);
        this.view = view;
    }
}
