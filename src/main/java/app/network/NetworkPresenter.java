/*
 * Loads data for NetworkView and sends relation changes. Recommendations and friend requests are
 * fetched through ApiUtils only when the device is online; a non-null body is passed to the view
 * inside ifViewAttached, so it is dropped if the view has detached meanwhile, and failures are
 * only logged. The friends list is delegated to LoadAllFriendsAction. Follow and reject both go
 * through onFollowButtonClick, which after a server reply asks the view to reload every list.
 */
package app.network;

import ai.norbero.fluents.R;

import android.content.Context;

import app.api.ApiUtils;
import app.enums.ActionType;
import app.ui.helpers.AppLog;
import app.ui.helpers.UserPrefs;
import app.base.fragment.BasePresenter;
import app.model.PagedResponse;
import app.model.RecommendResponse;
import app.model.ResponseBase;
import app.model.User;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

public final class NetworkPresenter extends BasePresenter<NetworkView> {

    public NetworkPresenter(@NotNull Context activity) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    public final void getRecommendUser() {
        // Offline, nothing is requested and no view callback follows, so the view's state stays as
        // it was.
        if (this.isInternetConnected()) {
            class RecommendUsersCallback implements Callback<RecommendResponse> {
                @Override
                public void onFailure(@NotNull Call<RecommendResponse> call, @NotNull Throwable t) {
                    Intrinsics.checkParameterIsNotNull(call, "call");
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    AppLog.logTrace(NetworkPresenter.this.tag, "onFailure() " + t.getMessage());
                }

                @Override
                public void onResponse(@NotNull Call<RecommendResponse> call, @NotNull Response<RecommendResponse> response) {
                    Intrinsics.checkParameterIsNotNull(call, "call");
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    // A null body is logged and otherwise ignored, so the view is not told about
                    // it.
                    final RecommendResponse data = response.body();
                    AppLog.logTrace(NetworkPresenter.this.tag, "onResponse:body() " + data);
                    if (data != null) {
                        NetworkPresenter.this.ifViewAttached(new ViewAction<NetworkView>() {
                            @Override
                            public final void run(@NotNull NetworkView view) {
                                Intrinsics.checkParameterIsNotNull(view, "view");
                                List<User> recommend = data.getData();
                                view.onRecommendUserReady(recommend);
                            }
                        });
                    }

                }
            }

            // The stored user id is sent as its decimal string.
            ApiUtils.INSTANCE.getRecommendUser(String.valueOf(UserPrefs.INSTANCE.getUserId()), new RecommendUsersCallback());
        }

    }

    public final void getAllFriends() {
        // No connectivity check here, unlike the other two loads; the action runs only if a view
        // is attached.
        ifViewAttached(LoadAllFriendsAction.INSTANCE);
    }

    public final void getAllRequestFriends() {
        if (this.isInternetConnected()) {
            class RequestFriendsCallback implements Callback<PagedResponse> {
                @Override
                public void onFailure(@NotNull Call<PagedResponse> call, @NotNull Throwable t) {
                    Intrinsics.checkParameterIsNotNull(call, "call");
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    AppLog.logTrace(NetworkPresenter.this.tag, "onFailure() " + t.getMessage());
                }

                @Override
                public void onResponse(@NotNull Call<PagedResponse> call, @NotNull Response<PagedResponse> response) {
                    Intrinsics.checkParameterIsNotNull(call, "call");
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    final PagedResponse data = response.body();
                    // Logs the whole response object rather than its body.
                    AppLog.logTrace(NetworkPresenter.this.tag, "onResponse:body() " + response);
                    if (data != null) {
                        NetworkPresenter.this.ifViewAttached(new ViewAction<NetworkView>() {
                            @Override
                            public final void run(@NotNull NetworkView view) {
                                Intrinsics.checkParameterIsNotNull(view, "view");
                                view.onRequestUserReady(data.getData());
                            }
                        });
                    }

                }
            }

            ApiUtils.INSTANCE.getAllRequestFriends(new RequestFriendsCallback());
        }

    }

    // Rejecting sends the same relation update, with the status chosen by the caller.
    public final void onRejectButtonClick(int userId, int relationStatus) {
        this.onFollowButtonClick(userId, relationStatus);
    }

    /**
     * relationStatus is an ActionType ordinal, turned back into an ActionType by fromStatus. The
     * view passed to run is kept and used by the network callbacks after the reply.
     */
    public final void onFollowButtonClick(final int userId, final int relationStatus) {
        class UpdateRelationAction implements ViewAction<NetworkView> {
            @Override
            public final void run(@NotNull final NetworkView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                // Runs only while a view is attached and the device is online; otherwise the tap
                // has no effect.
                if (NetworkPresenter.this.isInternetConnected()) {
                    view.hideLoading();
                    ApiUtils.INSTANCE.updateRelation(userId, ActionType.Companion.fromStatus(relationStatus), new Callback<ResponseBase>() {
                        @Override
                        public void onFailure(@NotNull Call<ResponseBase> call, @NotNull Throwable t) {
                            Intrinsics.checkParameterIsNotNull(call, "call");
                            Intrinsics.checkParameterIsNotNull(t, "t");
                            AppLog.logDebug(NetworkPresenter.this.tag, "onFailure:error " + t.getMessage());
                            // A transport failure shows the exception message and skips the
                            // reload.
                            view.showInfo(t.getMessage());
                            view.hideKeyboard();
                        }

                        @Override
                        public void onResponse(@NotNull Call<ResponseBase> call, @NotNull Response<ResponseBase> response) {
                            Intrinsics.checkParameterIsNotNull(call, "call");
                            Intrinsics.checkParameterIsNotNull(response, "response");
                            // An error body or a missing body counts as failure and shows the
                            // general error, but the lists are reloaded in both cases so the
                            // screen reflects the server's state.
                            if (response.errorBody() != null || response.body() == null) {
                                AppLog.logDebug(NetworkPresenter.this.tag, "onResponse:error " + response.message());
                                view.showNotification(R.string.error_general);
                            }

                            view.requestData();
                            view.hideKeyboard();
                        }
                    });
                }

            }
        }

        this.ifViewAttached(new UpdateRelationAction());
    }
}
