/*
 * One-argument callback that LoadProfessionsAction passes to CommonManager.getProfessions. It
 * forwards the fetched list to the captured view's showProfessions and throws if the list is null.
 */
package app.gig.base;

import java.util.List;

import app.model.Profession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ProfessionsResultHandler extends Lambda implements Function1 {
    public final BaseGigView view;

    public final void onProfessions(@NotNull List<Profession> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        view.showProfessions(it);
    }

    @Override
    public Object invoke(Object result) {
        // The raw result is cast to List without checking its elements. A value of any other type
        // fails here with a ClassCastException.
        this.onProfessions((List)result);
        return Unit.INSTANCE;
    }

    public ProfessionsResultHandler(BaseGigView view) {
        super(1);
        this.view = view;
    }
}
