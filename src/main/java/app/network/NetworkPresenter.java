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

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0006\u0010\u0006\u001a\u00020\u0007J\u0006\u0010\b\u001a\u00020\u0007J\u0006\u0010\t\u001a\u00020\u0007J\u0016\u0010\n\u001a\u00020\u00072\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\fJ\u0016\u0010\u000e\u001a\u00020\u00072\u0006\u0010\u000f\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\f\u00a8\u0006\u0010", d2 = {"Lai/norbero/fluents/main/main/myNetwork/NetworkPresenter;",
        "Lai/norbero/fluents/main/base/BasePresenter;", "Lai/norbero/fluents/main/main/myNetwork/NetworkView;",
        "activity", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getAllFriends", "",
        "getAllRequestFriends", "getRecommendUser", "onFollowButtonClick", "userID", "", "relationStatus",
        "onRejectButtonClick", "userId", "app_release"}, k = 1, mv = {1, 1, 16})
public final class NetworkPresenter extends BasePresenter<NetworkView> {

    public NetworkPresenter(@NotNull Context activity) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    public final void getRecommendUser() {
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

            ApiUtils.INSTANCE.getRecommendUser(String.valueOf(UserPrefs.INSTANCE.getUserId()), new RecommendUsersCallback());
        }

    }

    public final void getAllFriends() {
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

    public final void onFollowButtonClick(final int userId, final int relationStatus) {
        class UpdateRelationAction implements ViewAction<NetworkView> {
            @Override
            public final void run(@NotNull final NetworkView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                if (NetworkPresenter.this.isInternetConnected()) {
                    view.hideLoading();
                    ApiUtils.INSTANCE.updateRelation(userId, ActionType.Companion.fromStatus(relationStatus), new Callback<ResponseBase>() {
                        @Override
                        public void onFailure(@NotNull Call<ResponseBase> call, @NotNull Throwable t) {
                            Intrinsics.checkParameterIsNotNull(call, "call");
                            Intrinsics.checkParameterIsNotNull(t, "t");
                            AppLog.logDebug(NetworkPresenter.this.tag, "onFailure:error " + t.getMessage());
                            view.showInfo(t.getMessage());
                            view.hideKeyboard();
                        }

                        @Override
                        public void onResponse(@NotNull Call<ResponseBase> call, @NotNull Response<ResponseBase> response) {
                            Intrinsics.checkParameterIsNotNull(call, "call");
                            Intrinsics.checkParameterIsNotNull(response, "response");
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
