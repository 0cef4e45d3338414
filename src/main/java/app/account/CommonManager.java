package app.account;

import android.graphics.Bitmap;
import android.net.Uri;

import app.api.ApiClient;
import app.api.ApiUtils;
import app.model.HashTag;
import app.model.TagListResponse;
import app.model.Interest;
import app.model.PagedResponse;
import app.model.Profession;
import app.model.ApiResponse;
import app.model.User;
import app.ui.helpers.ViewUtilsKt;

import com.blankj.utilcode.util.LogUtils;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.fuel.json.FuelJsonKt;
import com.github.kittinunf.result.Result;
import com.google.gson.Gson;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommonManager {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /* Parses the accepted friends page out of the JSON response and hands the users on. */
        public static final class FriendsPageHandler extends Lambda implements Function3 {
            public final Function1 function;

            public FriendsPageHandler(Function1 function) {
                super(3);
                this.function = function;
            }

            public final void invoke(@NotNull Request request, @NotNull com.github.kittinunf.fuel.core.Response response, @NotNull Result<FuelJson, ? extends FuelError> result) {
                Intrinsics.checkParameterIsNotNull(request, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(response, "<anonymous parameter 1>");
                Intrinsics.checkParameterIsNotNull(result, "result");
                LogUtils.d((result instanceof Result.Success ? result.get().obj() : ((Result.Failure) result).getError()).toString());
                if (result instanceof Result.Success) {
                    FuelJson json = (FuelJson) ((Result.Success) result).getValue();
                    this.function.invoke(new Gson().fromJson(json.obj().toString(), PagedResponse.class).getData());
                } else {
                    if (!(result instanceof Result.Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    FuelError error = (FuelError) ((Result.Failure) result).getError();
                }
            }

            @Override
            public Object invoke(Object request, Object response, Object result) {
                invoke((Request) request, (com.github.kittinunf.fuel.core.Response) response, (Result) result);
                return Unit.INSTANCE;
            }
        }

        public static final class HashtagsCallback implements Callback<TagListResponse> {
            public final Function1 function;

            public HashtagsCallback(Function1 function) {
                this.function = function;
            }

            @Override
            public void onResponse(@NotNull Call<TagListResponse> call, @NotNull Response<TagListResponse> response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                LogUtils.v("onResponse:body() " + response.body());
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Object body = response.body();
                        if (body == null) {
                            Intrinsics.throwNpe();
                        }
                        List<HashTag> tags = ((TagListResponse) body).getTags();
                        if (tags == null) {
                            Intrinsics.throwNpe();
                        }
                        this.function.invoke(tags);
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<TagListResponse> call, @NotNull Throwable t) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(t, "t");
                LogUtils.v("onFailure() " + t.getMessage());
            }
        }

        public static final class InterestsCallback implements Callback {
            public final Function1 function;

            public InterestsCallback(Function1 function) {
                this.function = function;
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                LogUtils.v("onResponse:body() " + response.body());
                if (response.isSuccessful() && response.body() != null) {
                    Object body = response.body();
                    if (body == null) {
                        Intrinsics.throwNpe();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(body, "response.body()!!");
                    this.function.invoke(body);
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull Throwable t) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(t, "t");
                LogUtils.v("onFailure() " + t.getMessage());
            }
        }

        public static final class ProfessionsCallback implements Callback {
            public final Function1 function;

            public ProfessionsCallback(Function1 function) {
                this.function = function;
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                LogUtils.v("onResponse:body() " + response.body());
                if (response.isSuccessful() && response.body() != null) {
                    Object body = response.body();
                    if (body == null) {
                        Intrinsics.throwNpe();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(body, "response.body()!!");
                    this.function.invoke(body);
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull Throwable t) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(t, "t");
                LogUtils.v("onFailure() " + t.getMessage());
            }
        }

        public static final class UploadImageCallback implements Callback<ApiResponse> {
            public final Function1 function;
            public final Function0 fail;

            public UploadImageCallback(Function1 function, Function0 fail) {
                this.function = function;
                this.fail = fail;
            }

            @Override
            public void onResponse(@NotNull Call<ApiResponse> call, @NotNull Response<ApiResponse> response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                LogUtils.v("uploadImageFile: onResponse " + response.body());
                if (response.isSuccessful() && response.body() != null) {
                    Object body = response.body();
                    if (body == null) {
                        Intrinsics.throwNpe();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(body, "response.body()!!");
                    ApiResponse.FileData data = ((ApiResponse) body).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "response.body()!!.data");
                    this.function.invoke(data);
                } else {
                    this.fail.invoke();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ApiResponse> call, @NotNull Throwable t) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(t, "t");
                LogUtils.v("onFailure() " + t.getMessage());
                this.fail.invoke();
            }
        }

        public static final class UploadMediaCallback implements Callback<ApiResponse> {
            public final Function2 function;
            public final boolean isVideo;
            public final Function0 fail;

            public UploadMediaCallback(Function2 function, boolean isVideo, Function0 fail) {
                this.function = function;
                this.isVideo = isVideo;
                this.fail = fail;
            }

            @Override
            public void onResponse(@NotNull Call<ApiResponse> call, @NotNull Response<ApiResponse> response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                LogUtils.v("uploadMediaFile: onResponse " + response.body());
                if (response.isSuccessful() && response.body() != null) {
                    Object body = response.body();
                    if (body == null) {
                        Intrinsics.throwNpe();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(body, "response.body()!!");
                    ApiResponse.FileData data = ((ApiResponse) body).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "response.body()!!.data");
                    this.function.invoke(this.isVideo, data);
                } else {
                    this.fail.invoke();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ApiResponse> call, @NotNull Throwable t) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(t, "t");
                LogUtils.v("onFailure() " + t.getMessage());
                this.fail.invoke();
            }
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static void getAllFriends$default(Companion companion, int page, Function1 function, int mask, Object marker) {
            if ((mask & 1) != 0) {
                page = 1;
            }
            companion.getAllFriends(page, function);
        }

        public final void getAllFriends(int page, @NotNull Function1<? super List<User>, Unit> function) {
            Intrinsics.checkParameterIsNotNull(function, "function");
            FuelJsonKt.responseJson(ApiClient.Companion.request("api/v1/user/relation/accepted", MapsKt.mapOf(TuplesKt.to("page", Integer.valueOf(page)))),
                    new FriendsPageHandler(function));
        }

        public final void getInterests(@NotNull Function1<? super List<Interest>, Unit> function) {
            Intrinsics.checkParameterIsNotNull(function, "function");
            ApiUtils.INSTANCE.getInterest(new InterestsCallback(function));
        }

        public final void getProfessions(@NotNull Function1<? super List<Profession>, Unit> function) {
            Intrinsics.checkParameterIsNotNull(function, "function");
            ApiUtils.INSTANCE.getProfession(new ProfessionsCallback(function));
        }

        public final void getHashtags(@NotNull Function1<? super List<HashTag>, Unit> function) {
            Intrinsics.checkParameterIsNotNull(function, "function");
            ApiUtils.INSTANCE.getHashtag(new HashtagsCallback(function));
        }

        public final void uploadImageFile(@Nullable Object item, @NotNull Function1<? super ApiResponse.FileData, Unit> function, @NotNull Function0<Unit> fail) {
            Intrinsics.checkParameterIsNotNull(function, "function");
            Intrinsics.checkParameterIsNotNull(fail, "fail");
            LogUtils.v("uploadImageFile: " + item);
            UploadImageCallback callBack = new UploadImageCallback(function, fail);
            if (item instanceof Uri) {
                ApiUtils.INSTANCE.uploadImageFile((Uri) item, callBack);
            } else if (item instanceof Bitmap) {
                ApiUtils.INSTANCE.uploadImageFile((Bitmap) item, callBack);
            } else {
                // Nothing to upload (a video whose frame can't be read gives no thumbnail).
                fail.invoke();
            }
        }

        public final void uploadMediaFile(@NotNull Uri uri, @NotNull Function2<? super Boolean, ? super ApiResponse.FileData, Unit> function, @NotNull Function0<Unit> fail) {
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            Intrinsics.checkParameterIsNotNull(function, "function");
            Intrinsics.checkParameterIsNotNull(fail, "fail");
            String path = uri.getPath();
            if (path == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(path, "uri.path!!");
            boolean isVideo = ViewUtilsKt.isVideo(path);
            LogUtils.v("uploadMediaFile: " + uri + " , isVideo = " + isVideo);
            UploadMediaCallback callBack = new UploadMediaCallback(function, isVideo, fail);
            if (isVideo) {
                ApiUtils.INSTANCE.uploadVideoFile(uri, callBack);
            } else {
                ApiUtils.INSTANCE.uploadImageFile(uri, callBack);
            }
        }
    }
}
