package app.notification;

import android.content.Context;

import app.api.ApiUtils;
import app.base.fragment.BasePresenter;
import app.account.AccountManager;
import app.model.ResponseBase;
import app.model.ListPage;
import app.ui.helpers.UserPrefs;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads notifications and marks them read for the current user. Results are delivered to the view
 * through ifViewAttached.
 */
public final class NotificationPresenter extends BasePresenter<NotificationView> {
    public NotificationPresenter(@NotNull Context context) {
        super(context);
    }

    // Uses page 1 when bit 0 of the mask is set.
    public static void getNotification$default(NotificationPresenter presenter, int page, int mask, Object unused) {
        if ((mask & 1) != 0) {
            page = 1;
        }

        presenter.getNotification(page);
    }

    /**
     * Does nothing when offline, and then no callback reaches the view. A response of any kind
     * ends in ReadAllCompletedAction, and a network failure ends in HideKeyboardAction.
     */
    public final void readAll() {
        if (this.isInternetConnected()) {
            this.ifViewAttached(HideLoadingAction.INSTANCE);
            ApiUtils.INSTANCE.readAllNotification(String.valueOf(UserPrefs.INSTANCE.getUserId()), new Callback<ResponseBase>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBase> call, @NotNull Response<ResponseBase> response) {
                    NotificationPresenter.this.ifViewAttached(ReadAllCompletedAction.INSTANCE);
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBase> call, @NotNull Throwable t) {
                    NotificationPresenter.this.ifViewAttached(HideKeyboardAction.INSTANCE);
                }
            });
        }

    }

    /**
     * Skipped entirely when offline. The requested page is passed back unchanged, so the view can
     * decide whether to replace or append.
     */
    public final void getNotification(final int page) {
        if (this.isInternetConnected()) {
            AccountManager.Companion.getNotify(UserPrefs.INSTANCE.getUserId(), page, new Function1<ListPage, Unit>() {
                @Override
                public Unit invoke(@NotNull final ListPage it) {
                    NotificationPresenter.this.ifViewAttached(new ViewAction<NotificationView>() {
                        @Override
                        public final void run(@NotNull NotificationView view) {
                            view.onNotificationReady(it, page);
                        }
                    });
                    return Unit.INSTANCE;
                }
            });
        }

    }
}
