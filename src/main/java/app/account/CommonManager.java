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

import kotlin.Metadata;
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

@Metadata(bv = {1, 0, 3}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lai/norbero/fluents/managers/CommonManager;", "", "()V", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
public final class CommonManager {
    public static final Companion Companion = new Companion(null);

    @Metadata(bv = {1, 0, 3}, d1 = {"\0Z\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J.\u0010\u0003\u001a\u00020\u00042\b\b\u0002\u0010\u0005\u001a\u00020\u00062\u001c\u0010\u0007\u001a\u0018\u0012\f\u0012\n\u0012\u0004\u0012\u00020\n\u0018\u00010\t\u0012\u0006\u0012\u0004\u0018\u00010\u00040\bJ\"\u0010\u000b\u001a\u00020\u00042\u001a\u0010\u0007\u001a\u0016\u0012\n\u0012\b\u0012\u0004\u0012\u00020\f0\t\u0012\u0006\u0012\u0004\u0018\u00010\u00040\bJ\"\u0010\r\u001a\u00020\u00042\u001a\u0010\u0007\u001a\u0016\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000e0\t\u0012\u0006\u0012\u0004\u0018\u00010\u00040\bJ\"\u0010\u000f\u001a\u00020\u00042\u001a\u0010\u0007\u001a\u0016\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00100\t\u0012\u0006\u0012\u0004\u0018\u00010\u00040\bJ:\u0010\u0011\u001a\u00020\u00042\b\u0010\u0012\u001a\u0004\u0018\u00010\u00012\u0018\u0010\u0007\u001a\u0014\u0012\b\u0012\u00060\u0013R\u00020\u0014\u0012\u0006\u0012\u0004\u0018\u00010\u00040\b2\u000e\u0010\u0015\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00040\u0016J>\u0010\u0017\u001a\u00020\u00042\u0006\u0010\u0018\u001a\u00020\u00192\u001e\u0010\u0007\u001a\u001a\u0012\u0004\u0012\u00020\u001b\u0012\b\u0012\u00060\u0013R\u00020\u0014\u0012\u0006\u0012\u0004\u0018\u00010\u00040\u001a2\u000e\u0010\u0015\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00040\u0016\u00a8\u0006\u001c"}, d2 = {"Lai/norbero/fluents/managers/CommonManager$Companion;", "", "()V", "getAllFriends", "", "page", "", "function", "Lkotlin/Function1;", "", "Lai/norbero/fluents/model/User;", "getHashtags", "Lai/norbero/fluents/model/HashTag;", "getInterests", "Lai/norbero/fluents/model/Interest;", "getProfessions", "Lai/norbero/fluents/model/Profession;", "uploadImageFile", "item", "Lai/norbero/fluents/model/ResponseUploadImage$Data;", "Lai/norbero/fluents/model/ResponseUploadImage;", "fail", "Lkotlin/Function0;", "uploadMediaFile", "uri", "Landroid/net/Uri;", "Lkotlin/Function2;", "", "app_release"}, k = 1, mv = {1, 1, 16})
    public static final class Companion {

        /* Parses the accepted friends page out of the JSON response and hands the users on. */
        public static final class FriendsPageHandler extends Lambda implements Function3 {
            public final Function1 $function;

            public FriendsPageHandler(Function1 function) {
                super(3);
                this.$function = function;
            }

            public final void invoke(@NotNull Request request, @NotNull com.github.kittinunf.fuel.core.Response response, @NotNull Result<FuelJson, ? extends FuelError> result) {
                Intrinsics.checkParameterIsNotNull(request, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(response, "<anonymous parameter 1>");
                Intrinsics.checkParameterIsNotNull(result, "result");
                LogUtils.d((result instanceof Result.Success ? result.get().obj() : ((Result.Failure) result).getError()).toString());
                if (result instanceof Result.Success) {
                    FuelJson json = (FuelJson) ((Result.Success) result).getValue();
                    this.$function.invoke(new Gson().fromJson(json.obj().toString(), PagedResponse.class).getData());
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
