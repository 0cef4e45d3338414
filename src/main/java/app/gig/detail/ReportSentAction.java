/*
 * Shared stateless view action run after PostActions reports the gig; it shows the report-sent
 * message on the attached view.
 */
package app.gig.detail;

import ai.norbero.fluents.R;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import org.jetbrains.annotations.NotNull;

public final class ReportSentAction<V> implements ViewAction<GigDetailsView> {
    public static final ReportSentAction INSTANCE = new ReportSentAction<>();

    @Override
    public final void run(@NotNull GigDetailsView view) {
        view.showMessage(R.string.report_sent);
    }
}
