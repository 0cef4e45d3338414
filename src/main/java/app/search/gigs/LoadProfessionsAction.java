package app.search.gigs;

import app.account.CommonManager;

import org.jetbrains.annotations.NotNull;

public final class LoadProfessionsAction<V> implements j.i.a.d.b.a<SearchGigsView> {

    public static final LoadProfessionsAction INSTANCE = new LoadProfessionsAction();

    @Override
    public final void a(@NotNull SearchGigsView view) {
        // Professions are filled from the getInterests call despite the method name.
        CommonManager.Companion.getInterests(new ShowProfessionsCallback(view));
    }
}
