package app.search.gigs;

import app.account.CommonManager;

import org.jetbrains.annotations.NotNull;

public final class LoadInterestsAction<V> implements j.i.a.d.b.a<SearchGigsView> {

    public static final LoadInterestsAction INSTANCE = new LoadInterestsAction();

    @Override
    public final void a(@NotNull SearchGigsView view) {
        CommonManager.Companion.getInterests(new ShowInterestsCallback(view));
    }
}
