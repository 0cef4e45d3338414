/*
 * Wraps the app's Retrofit ApiService so screens can start a backend request with one call. Each
 * method reads the stored auth header through getToken, builds an ApiService from ApiRetrofit2
 * against BASE_URL, or against BASE_URL_2 for the notification, search-history and recommendation
 * calls, and enqueues the request so the caller's callback gets the outcome asynchronously.
 * Methods returning boolean give false without sending anything when no token is stored, and true
 * once the call is queued, which says nothing about the server's answer. Void methods that need a
 * token skip the request silently in that case. Email login, sign-up and password reset send no
 * token, and the upload methods first turn a file Uri or a Bitmap into a multipart part.
 */
package app.api;

import ai.norbero.fluents.Application;
import ai.norbero.fluents.network.ApiService;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;

import app.model.LoginRequest;
import app.ui.helpers.UserPrefs;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ApiUtils {
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String BASE_URL = backend("https://api.service.example/");
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String BASE_URL_2 = backend("https://python-api.service.example/");
    public static final app.api.ApiUtils INSTANCE = new ApiUtils();

    /**
     * The backend setting: the JVM property fluents.backend, when set, replaces the code's own URL.
     */
    @org.jetbrains.annotations.NotNull()
    public static java.lang.String backend(@org.jetbrains.annotations.NotNull() java.lang.String own) {
        // Both base URLs are resolved with this same property key, so when it is set they take the
        // same value and the two services reach one host.
        return System.getProperty("fluents.backend", own);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final ApiService getApiService() {
        // Each call asks ApiRetrofit2 for a client bound to BASE_URL and the application context,
        // then creates a fresh ApiService proxy from it; callers do not hold on to the service.
        return ApiRetrofit2.getClient(BASE_URL, Application.Companion.getContext()).create(ApiService.class);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getBASE_URL() {
        return BASE_URL;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getBASE_URL_2() {
        return BASE_URL_2;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final ApiService getSearchAPIService() {
        // Same as getApiService but goes through getClient2 and BASE_URL_2; only the notification,
        // search-history and recommendation wrappers use it.
        return ApiRetrofit2.getClient2(BASE_URL_2, Application.Companion.getContext()).create(ApiService.class);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getToken() {
        // Read from UserPrefs on every call rather than cached, so a login or logout takes effect
        // on the next request.
        return UserPrefs.INSTANCE.getAuthHeader();
    }
    
    public final boolean getAllGig(int page, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.GigListResponse> callback) {
        // TextUtils.isEmpty is true for both null and "", so a missing or blank token returns
        // false and the callback is never invoked.
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        // The token is read a second time here; the value sent is whatever UserPrefs holds at this
        // moment.
        getApiService().getAllGig(getToken(), page).enqueue(callback);
        return true;
    }
    
    public final boolean getAllFriends(@org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.PagedResponse> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        getApiService().getAllFriends(getToken()).enqueue(callback);
        return true;
    }
    
    public final boolean getAllRequestFriends(@org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.PagedResponse> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        getApiService().getAllRequestFriends(getToken()).enqueue(callback);
        return true;
    }
    
    public final boolean getUserById(@org.jetbrains.annotations.NotNull()
    java.lang.String user_id, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.UserResponse> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        getApiService().getUserById(getToken(), user_id).enqueue(callback);
        return true;
    }
    
    public final boolean readAllNotification(@org.jetbrains.annotations.NotNull()
    java.lang.String user_id, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ResponseBase> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        // Routed to the second service at BASE_URL_2, like the other notification calls.
        getSearchAPIService().readAllNotification(getToken(), user_id).enqueue(callback);
        return true;
    }
    
    public final boolean getSearchHistory(@org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.SearchHistoryResponse> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        // Also sent through the second service at BASE_URL_2.
        getSearchAPIService().getSearchHistory(getToken()).enqueue(callback);
        return true;
    }
    
    public final boolean login(@org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.LoginResponse> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        getApiService().login(getToken()).enqueue(callback);
        return true;
    }
    
    public final boolean logout(@org.jetbrains.annotations.NotNull()
    retrofit2.Callback<java.lang.Void> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        getApiService().logout(getToken()).enqueue(callback);
        return true;
    }
    
    public final boolean readNotification(@org.jetbrains.annotations.NotNull()
    java.lang.String user_id, @org.jetbrains.annotations.NotNull()
    java.lang.String id) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        // No caller callback is taken: ReadNotificationCallback ignores both success and failure,
        // so the caller learns only whether the request was queued.
        getSearchAPIService().readNotification(getToken(), user_id, id).enqueue(new ReadNotificationCallback());
        return true;
    }
    
    public final boolean getUser(int id, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.UserResponse> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        getApiService().getUser(getToken(), id).enqueue(callback);
        return true;
    }
    
    public final boolean getGig(int gig_id, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.GigResponse> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        getApiService().getGig(getToken(), gig_id).enqueue(callback);
        return true;
    }
    
    public final boolean getNotification(@org.jetbrains.annotations.NotNull()
    java.lang.String user_id, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ListPage> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        getSearchAPIService().getNotification(getToken(), user_id).enqueue(callback);
        return true;
    }
    
    public final boolean getRecommendUser(@org.jetbrains.annotations.NotNull()
    java.lang.String user_id, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.RecommendResponse> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        // Recommendations come from the second service as well.
        getSearchAPIService().getRecommendUser(getToken(), user_id).enqueue(callback);
        return true;
    }
    
    public final boolean getUnreadNotification(@org.jetbrains.annotations.NotNull()
    java.lang.String user_id, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.NotificationTotal> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        getSearchAPIService().getUnreadNotification(getToken(), user_id).enqueue(callback);
        return true;
    }
    
    public final boolean getProfession(@org.jetbrains.annotations.NotNull()
    retrofit2.Callback<java.util.List<app.model.Profession>> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        getApiService().getProfession(getToken()).enqueue(callback);
        return true;
    }
    
    public final boolean getSNSInformation(@org.jetbrains.annotations.NotNull()
    retrofit2.Callback<java.util.List<app.model.SocialAccount>> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        getApiService().getSNSInformation(getToken()).enqueue(callback);
        return true;
    }
    
    /**
     * Expects at least two elements, used in order as the two fields of LoginRequest. A
     * shorter array throws ArrayIndexOutOfBoundsException. No token is needed.
     */
    public final void loginByEmail(@org.jetbrains.annotations.NotNull()
    java.lang.String[] emailRegister, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.RegisterUserResponse> callback) {
        LoginRequest request = new LoginRequest(emailRegister[0], emailRegister[1]);
        getApiService().loginByEmail(request).enqueue(callback);
    }
    
    public final void linkSNS(@org.jetbrains.annotations.NotNull()
    app.model.User user, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.DataResponse> callback) {
        // With no token nothing is sent and the callback never fires; because the method returns
        // void, the caller cannot tell that the request was skipped.
        if (!TextUtils.isEmpty(getToken())) {
            getApiService().linkSNStoUser(getToken(), user).enqueue(callback);
        }
    }
    
    public final boolean getInterest(@org.jetbrains.annotations.NotNull()
    retrofit2.Callback<java.util.List<app.model.Interest>> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        getApiService().getInterest(getToken()).enqueue(callback);
        return true;
    }
    
    public final boolean deactive(@org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ResponseBase> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        // The service method is named deative while this wrapper is deactive; both names must be
        // kept as they are to match.
        getApiService().deative(getToken()).enqueue(callback);
        return true;
    }
    
    public final boolean uploadVideoFile(@org.jetbrains.annotations.NotNull()
    android.net.Uri uri, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ApiResponse> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        // The Uri's path component is used directly as a local file path.
        File file = new File(uri.getPath());
        // The part is sent under the form field "video", with the file's own name as its filename
        // and the body streamed from the file.
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // The file name is passed a second time as a separate argument next to the part.
        getApiService().uploadVideoFile(getToken(), file.getName(), part).enqueue(callback);
        return true;
    }
    
    public final void registerUser(@org.jetbrains.annotations.NotNull()
    app.model.User user, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.RegisterUserResponse> callback) {
        // No token check, so registration works before the user has signed in.
        getApiService().registerUser(user).enqueue(callback);
    }
    
    public final boolean getHashtag(@org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.TagListResponse> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        getApiService().getHashtag(getToken()).enqueue(callback);
        return true;
    }
    
    public final void registerByEmail(@org.jetbrains.annotations.NotNull()
    java.lang.String[] emailRegister, boolean allowNotify, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.UpdateUserResponse> callback) {
        // Same rule as loginByEmail: the array needs at least two elements, and a shorter one
        // throws ArrayIndexOutOfBoundsException before any request is made.
        LoginRequest request = new LoginRequest(emailRegister[0], emailRegister[1]);
        // The boolean is boxed because LoginRequest takes a Boolean; the notification flag is the
        // only difference from the login request body.
        request.setReceivedNotification(Boolean.valueOf(allowNotify));
        getApiService().registerByEmail(request).enqueue(callback);
    }
    
    public final boolean updateUser(@org.jetbrains.annotations.NotNull()
    app.model.UserProfile user, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ResponseUpdateUser> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        getApiService().updateUser(getToken(), user).enqueue(callback);
        return true;
    }
    
    public final boolean updateEducation(@org.jetbrains.annotations.Nullable()
    app.model.Education education, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ResponseUpdateUser> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        // education may be null and is passed through unchanged; nothing here builds a default.
        getApiService().updateEducation(getToken(), education).enqueue(callback);
        return true;
    }
    
    public final void forgetPassword(@org.jetbrains.annotations.NotNull()
    java.lang.String email, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ResponseBase> callback) {
        // Sends the email without a token, so a signed-out user can request a reset.
        getApiService().forgetPassword(email).enqueue(callback);
    }
    
    public final boolean getAllGigFluent(int page, @org.jetbrains.annotations.NotNull()
    java.lang.String type, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.GigListResponse> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        // page and type go to the server exactly as given; no range check is done here.
        getApiService().getAllGigFluent(getToken(), page, type).enqueue(callback);
        return true;
    }
    
    public final void checkSNS(@org.jetbrains.annotations.NotNull()
    app.model.User user, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ResponseCheckSns> callback) {
        if (!TextUtils.isEmpty(getToken())) {
            // Same silent skip as linkSNS when there is no token.
            getApiService().checkSNS(getToken(), user).enqueue(callback);
        }
    }
    
    public final void removeSNS(@org.jetbrains.annotations.NotNull()
    app.model.SocialAccount user, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.EmptyResponse> callback) {
        if (!TextUtils.isEmpty(getToken())) {
            // Same silent skip when there is no token.
            getApiService().removeSNStoUser(getToken(), user).enqueue(callback);
        }
    }
    
    public final boolean uploadImageFile(@org.jetbrains.annotations.NotNull()
    android.net.Uri uri, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ApiResponse> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        File file = new File(uri.getPath());
        // The size in bytes decides between sending the file as is and re-encoding it; the log
        // line below is written for every file.
        long length = file.length();
        LogUtils.d("File upload do resize: original size = " + length + " to 10485760");
        // Files over 10 MB are re-encoded with a proportionally lower quality and sent as a bitmap
        if (length > 10485760L) {
            // Scales quality by how far the file exceeds 10485760 bytes (10 MB), computed in long
            // arithmetic and then truncated. A 20971520-byte file gives 100 * 10485760 / 20971520
            // = 50; a 15728640-byte file gives 66. Since length is above the limit the result is
            // at most 99, and it reaches 0 for files over 1048576000 bytes.
            int quality = (int) (100 * 10485760L / length);
            LogUtils.d("File upload do resize: Quality = " + quality + " ");
            // The file is decoded into a Bitmap, compressed at that quality, and passed to the
            // Bitmap overload, which checks the token again and encodes the image once more as
            // JPEG.
            Bitmap bm = ImageUtils.compressByQuality(ImageUtils.getBitmap(file), quality);
            return uploadImageFile(bm, callback);
        }
        // Files at or under the limit are sent unchanged under the form field "image", using the
        // file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        getApiService().uploadImageFile(getToken(), file.getName(), part).enqueue(callback);
        return true;
    }
    
    public final boolean uploadImageFile(@org.jetbrains.annotations.NotNull()
    android.graphics.Bitmap bm, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ApiResponse> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        // The bitmap is encoded in memory as JPEG whatever its source format, and those bytes
        // become the request body.
        byte[] imageFile = ImageUtils.bitmap2Bytes(bm, Bitmap.CompressFormat.JPEG);
        LogUtils.d("File upload : original size = " + imageFile.length + " ");
        // With no file behind the bitmap, the fixed name "bitmap" serves as the part's filename
        // and as the separate name argument.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", "bitmap", RequestBody.create(MediaType.parse("multipart/form-data"), imageFile));
        getApiService().uploadImageFile(getToken(), "bitmap", part).enqueue(callback);
        return true;
    }
    
    public final boolean changePassword(@org.jetbrains.annotations.NotNull()
    java.lang.String password, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ResponseUpdateUser> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        // The password is passed to the service as given; no check is made here.
        getApiService().changePassword(getToken(), password).enqueue(callback);
        return true;
    }
    
    public final void createGig(@org.jetbrains.annotations.NotNull()
    app.model.GigItem gig, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.GigResponse> callback) {
        if (!TextUtils.isEmpty(getToken())) {
            // createGig, deleteGig, editGig, inviteToGig, connectToGig and shareToGig all follow
            // linkSNS: with no token they do nothing and never call back.
            getApiService().createGig(getToken(), gig).enqueue(callback);
        }
    }
    
    public final void deleteGig(int id, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ResponseBase> callback) {
        if (!TextUtils.isEmpty(getToken())) {
            getApiService().deleteGig(getToken(), id).enqueue(callback);
        }
    }
    
    public final void editGig(@org.jetbrains.annotations.NotNull()
    app.model.GigItem gig, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.GigResponse> callback) {
        if (!TextUtils.isEmpty(getToken())) {
            getApiService().editGig(getToken(), gig).enqueue(callback);
        }
    }
    
    public final void inviteToGig(int gig_id, int userId, @org.jetbrains.annotations.NotNull()
    java.lang.String type, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ProfileResponse> callback) {
        if (!TextUtils.isEmpty(getToken())) {
            // gig_id, userId and type are passed through in that order; type is a free-form string
            // that is not checked here.
            getApiService().inviteToGig(getToken(), gig_id, userId, type).enqueue(callback);
        }
    }
    
    public final void connectToGig(int gig_id, @org.jetbrains.annotations.NotNull()
    java.lang.String type, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ProfileResponse> callback) {
        if (!TextUtils.isEmpty(getToken())) {
            getApiService().connectToGig(getToken(), gig_id, type).enqueue(callback);
        }
    }
    
    public final void shareToGig(int gig_id, int userId, @org.jetbrains.annotations.NotNull()
    java.lang.String type, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ProfileResponse> callback) {
        if (!TextUtils.isEmpty(getToken())) {
            getApiService().shareToGig(getToken(), gig_id, userId, type).enqueue(callback);
        }
    }
    
    public final boolean updateRelation(int userId, int status, @org.jetbrains.annotations.NotNull()
    retrofit2.Callback<app.model.ResponseBase> callback) {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        }
        // Builds the body by hand instead of relying on a model class: userId 7 with status 1
        // yields {"user_id":7,"status":1}, sent as application/json.
        JsonObject json = new JsonObject();
        json.addProperty("user_id", Integer.valueOf(userId));
        json.addProperty("status", Integer.valueOf(status));
        getApiService().updateRelation(getToken(), RequestBody.create(MediaType.parse("application/json"), json.toString())).enqueue(callback);
        return true;
    }
    
    /**
     * Private, so INSTANCE, built during class initialization, is the only object of this class.
     */
    private ApiUtils() {
        super();
    }
}
