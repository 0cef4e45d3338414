/*
 * View action carrying a single error text, handed to the view's showError; the presenter creates
 * a new one for each error.
 */
package app.gig.detail;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import org.jetbrains.annotations.NotNull;

public final class ShowErrorAction<V> implements ViewAction<GigDetailsView> {
    public final String errorText;

    @Override
    public final void run(@NotNull GigDetailsView v) {
        v.showError(errorText);
    }

    public ShowErrorAction(String errorText) {
        this.errorText = errorText;
    }
}
