/*
 * Shared, stateless view action that puts the gig connection view into its loading state. The
 * presenter dispatches it before fetching the friends list.
 */
package app.gig.connection;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ClearViewAction<V> implements ViewAction<GigConnectionView> {
    public static final ClearViewAction INSTANCE = new ClearViewAction();

    public ClearViewAction() {
    }

    public final void run(@NotNull GigConnectionView gigConnectionView) {
        Intrinsics.checkParameterIsNotNull(gigConnectionView, "it");
        gigConnectionView.showLoading();
    }
}
