/*
 * Stateless view action that fetches professions and delivers them through a
 * ShowProfessionsCallback bound to the view it runs on, so one shared INSTANCE suffices.
 */
package app.search.gigs;

import app.account.CommonManager;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import org.jetbrains.annotations.NotNull;

public final class LoadProfessionsAction<V> implements ViewAction<SearchGigsView> {

    public static final LoadProfessionsAction INSTANCE = new LoadProfessionsAction();

    @Override
    public final void run(@NotNull SearchGigsView view) {
        CommonManager.Companion.getProfessions(new ShowProfessionsCallback(view));
    }
}
