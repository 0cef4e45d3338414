package app.search.gigs;

import app.account.CommonManager;

import org.jetbrains.annotations.NotNull;

public final class LoadProfessionsAction<V> implements j.i.a.d.b.a<SearchGigsView> {

    public static final LoadProfessionsAction INSTANCE = new LoadProfessionsAction();

    @Override
    public final void a(@NotNull SearchGigsView view) {
        CommonManager.Companion.getProfessions(new ShowProfessionsCallback(view));
    }
}
