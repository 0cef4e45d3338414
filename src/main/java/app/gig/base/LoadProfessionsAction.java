/*
 * Stateless view action, shared through the single INSTANCE, that starts a profession fetch for
 * the gig view it is run with.
 */
package app.gig.base;

import app.account.CommonManager;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LoadProfessionsAction<V extends BaseGigView> implements ViewAction {
    public static final LoadProfessionsAction INSTANCE = new LoadProfessionsAction();

    public final void run(@NotNull V view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // A new handler is built on each run, so results go to the view passed in this time rather
        // than to one held by the shared instance.
        CommonManager.Companion.getProfessions(new ProfessionsResultHandler(view));
    }

    @Override
    public void run(Object view) {
        this.run((V) view);
    }
}
