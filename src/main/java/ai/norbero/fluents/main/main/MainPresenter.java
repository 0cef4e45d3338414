/*
 * Requests the unread notifications count for the user id stored in UserPrefs, sent as a string. A
 * non-null reply body is passed to the attached view's onNotificationCount.
 */
package ai.norbero.fluents.main.main;

import android.content.Context;

import app.api.ApiUtils;
import app.base.fragment.BasePresenter;
import app.model.NotificationTotal;
import app.ui.helpers.UserPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads the signed-in user's unread notifications count for the main screen's badge. */
public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(Context context) {
        super(context);
    }

    public void getUnreadNotification() {
        ApiUtils.INSTANCE.getUnreadNotification(String.valueOf(UserPrefs.INSTANCE.getUserId()), new Callback<NotificationTotal>() {
            @Override
            public void onResponse(Call<NotificationTotal> call, Response<NotificationTotal> response) {
                NotificationTotal total = response.body();
                // A null body, which Retrofit gives for a non-2xx status, is dropped just like an
                // outright failure below, and the view is not called. ifViewAttached also drops
                // the reply once the view has gone.
                if (total != null) {
                    ifViewAttached(view -> view.onNotificationCount(total));
                }
            }

            @Override
            public void onFailure(Call<NotificationTotal> call, Throwable t) {
            }
        });
    }
}
