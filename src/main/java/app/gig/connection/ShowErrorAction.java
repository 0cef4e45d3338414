/*
 * View action that carries one error message to showError. The presenter creates it only for
 * non-null messages, and it runs only while a view is attached.
 */
package app.gig.connection;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ShowErrorAction<V> implements ViewAction<GigConnectionView> {
    public final String errorMessage;

    public ShowErrorAction(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final void run(@NotNull GigConnectionView gigConnectionView) {
        Intrinsics.checkParameterIsNotNull(gigConnectionView, "v");
        gigConnectionView.showError(this.errorMessage);
    }
}
