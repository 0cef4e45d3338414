/*
 * One-argument Kotlin function that casts its argument to a list of Profession and passes it to
 * showProfessions on the SearchGigsView given at construction, returning Unit;
 * LoadProfessionsAction creates one per run.
 */
package app.search.gigs;

import app.model.Profession;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ShowProfessionsCallback extends Lambda implements Function1 {
    public final SearchGigsView view;

    public ShowProfessionsCallback(SearchGigsView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object data) {
        this.onProfessionsLoaded((List<Profession>) data);
        return Unit.INSTANCE;
    }

    public final void onProfessionsLoaded(@NotNull List<Profession> it) {
        this.view.showProfessions(it);
    }
}
