/*
 * Success handler for the recommended-users request. It passes only the response's data list to
 * showFriends, leaving the rest of the response unused, and then hides loading. invoke casts its
 * argument to PagedResponse, and the parameter check throws on null.
 */
package app.gig.connection;

import app.model.PagedResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RecommendedResultCallback extends Lambda implements Function1 {
    public final GigConnectionView view;

    public final void onRecommendedResult(@NotNull PagedResponse pagedResponse) {
        Intrinsics.checkParameterIsNotNull(pagedResponse, "res");
        this.view.showFriends(pagedResponse.getData());
        this.view.hideLoading();
    }

    @Override
    public Object invoke(Object pagedResponse) {
        onRecommendedResult((PagedResponse)pagedResponse);
        return Unit.INSTANCE;
    }

    public RecommendedResultCallback(GigConnectionView gigConnectionView) {
        super(1);
        this.view = gigConnectionView;
    }
}
