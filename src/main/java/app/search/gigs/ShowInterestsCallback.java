/*
 * One-argument Kotlin function that casts its argument to a list of Interest and passes it to
 * showInterests on the SearchGigsView given at construction, returning Unit; LoadInterestsAction
 * creates one per run.
 */
package app.search.gigs;

import app.model.Interest;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ShowInterestsCallback extends Lambda implements Function1 {
    public final SearchGigsView view;

    public ShowInterestsCallback(SearchGigsView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object data) {
        this.onInterestsLoaded((List<Interest>) data);
        return Unit.INSTANCE;
    }

    public final void onInterestsLoaded(@NotNull List<Interest> it) {
        this.view.showInterests(it);
    }
}
