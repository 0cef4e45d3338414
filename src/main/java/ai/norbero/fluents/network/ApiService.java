/*
 * Declares the Retrofit endpoints for registration and login, profile and relation updates,
 * social-account links, gigs, search, notifications, recommendations, media upload and post
 * creation. Each method returns an unexecuted Call that the caller runs with execute or enqueue.
 * Retrofit builds the request from the annotations: the token goes in the Authorization header,
 * filters go in the query string, ids go in path segments, and bodies become converted objects,
 * form fields or multipart parts. Paths starting with "/" resolve from the host root, while paths
 * without one resolve relative to the base URL's path.
 */
package ai.norbero.fluents.network;

import app.model.ApiResponse;
import app.model.Education;
import app.model.DataResponse;
import app.model.EmptyResponse;
import app.model.GigCrudResponse;
import app.model.GigItem;
import app.model.GigListResponse;
import app.model.GigResponse;
import app.model.Interest;
import app.model.ListPage;
import app.model.LoginRequest;
import app.model.LoginResponse;
import app.model.NotificationTotal;
import app.model.PagedResponse;
import app.model.PostApi;
import app.model.Profession;
import app.model.ProfileResponse;
import app.model.RecommendResponse;
import app.model.RegisterUserResponse;
import app.model.ResponseBase;
import app.model.ResponseCheckSns;
import app.model.ResponseUpdateUser;
import app.model.SearchHistoryResponse;
import app.model.SearchResponse;
import app.model.SocialAccount;
import app.model.TagListResponse;
import app.model.UpdateUserResponse;
import app.model.User;
import app.model.UserProfile;
import app.model.UserResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    @POST("/api/v1/user/register")
    Call<RegisterUserResponse> registerUser(@Body User reqBody);

    @POST("/api/v1/user/register/email")
    Call<UpdateUserResponse> registerByEmail(@Body LoginRequest reqBody);

    /**
     * The token is sent as the entire Authorization header value, exactly as the caller formats
     * it.
     */
    @POST("/api/v1/user/login/token")
    Call<LoginResponse> login(@Header("Authorization") String token);

    @POST("/api/v1/user/login/email_or_username")
    Call<RegisterUserResponse> loginByEmail(@Body LoginRequest reqBody);

    @GET("/api/v1/user/info")
    Call<UserResponse> getUser(@Header("Authorization") String token,@Query("user_id") int userId);

    /**
     * Unlike getUser, this sends user_id as a string to the search path.
     */
    @GET("/api/v1/user/search")
    Call<UserResponse> getUserById(@Header("Authorization") String token,@Query("user_id") String userId);

    @GET("/api/v1/hashtags")
    Call<TagListResponse> getHashtag(@Header("Authorization") String token);

    @GET("/api/v1/interests")
    Call<List<Interest>> getInterest(@Header("Authorization") String token);

    @GET("/api/v1/professions")
    Call<List<Profession>> getProfession(@Header("Authorization") String token);

    @GET("/api/v1/user/relation/accepted")
    Call<PagedResponse> getAllFriends(@Header("Authorization") String token);

    @GET("/api/v1/user/relation/requesting")
    Call<PagedResponse> getAllRequestFriends(@Header("Authorization") String token);

    /**
     * A raw RequestBody bypasses the converter, so the caller sets its content type and bytes.
     */
    @POST("/api/v1/user/relation/update")
    Call<ResponseBase> updateRelation(@Header("Authorization") String token, @Body RequestBody reqBody);

    @POST("/api/v1/user/info/update")
    Call<ResponseUpdateUser> updateUser(@Header("Authorization") String token,@Body UserProfile user);

    @POST("/api/v1/user/education/update")
    Call<ResponseUpdateUser> updateEducation(@Header("Authorization") String token, @Body Education user);

    @FormUrlEncoded
    @POST("/api/v1/user/password/reset/request")
    Call<ResponseBase> forgetPassword(@Field("email") String email);

    @GET("/api/v1/user/sns/info")
    Call<List<SocialAccount>> getSNSInformation(@Header("Authorization") String token);

    @POST("/api/v1/user/sns/check")
    Call<ResponseCheckSns> checkSNS(@Header("Authorization") String token, @Body User reqBody);

    @POST("/api/v1/user/sns/link")
    Call<DataResponse> linkSNStoUser(@Header("Authorization") String token, @Body User reqBody);

    @POST("/api/v1/user/sns/remove")
    Call<EmptyResponse> removeSNStoUser(@Header("Authorization") String token, @Body SocialAccount reqBody);

    /**
     * Uses the same URL as updateUser but sends a single form field named password instead of a
     * converted UserProfile body.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/info/update")
    Call<ResponseUpdateUser> changePassword(@Header("Authorization") String token, @Field("password") String pass);
    ///////////////Gig
    @GET("/api/v1/brand/gig/list")
    Call<GigListResponse> getAllGig(@Header("Authorization") String token, @Query("page") int page);

    @GET("/api/v1/brand/gig/search")
    Call<GigResponse> getGig(@Header("Authorization") String token, @Query("id") int id_gig);

    @POST("/api/v1/brand/gig/create")
    Call<GigResponse> createGig(@Header("Authorization") String token, @Body GigItem reqBody);

    @POST("/api/v1/brand/gig/edit")
    Call<GigResponse> editGig(@Header("Authorization") String token, @Body GigItem reqBody);

    @FormUrlEncoded
    @POST("/api/v1/brand/gig/delete")
    Call<ResponseBase> deleteGig(@Header("Authorization") String token, @Field("id") int id_gig);

    /**
     * Sends gig_id, user_id and type as form fields to the brand connection path.
     */
    @FormUrlEncoded
    @POST("/api/v1/brand/gig/connection")
    Call<ProfileResponse> inviteToGig(@Header("Authorization") String token, @Field("gig_id") int gig_id, @Field("user_id") int user_id, @Field("type") String type_voc);

    /**
     * Uses the same fluent connection path as connectToGig but also sends user_id.
     */
    @FormUrlEncoded
    @POST("/api/v1/fluent/gig/connection")
    Call<ProfileResponse> shareToGig(@Header("Authorization") String token, @Field("gig_id") int gig_id, @Field("user_id") int user_id, @Field("type") String type_voc);
    ///////////////end Gig
    @FormUrlEncoded
    @POST("/api/v1/fluent/gig/connection")
    Call<ProfileResponse> connectToGig(@Header("Authorization") String token, @Field("gig_id") int gig_id, @Field("type") String type_voc);

    @GET("/api/v1/fluent/gig/list")
    Call<GigListResponse> getAllGigFluent(@Header("Authorization") String token, @Query("page") int page, @Query("type") String type);

    @GET("/api/v1/brand/gig/fluents")
    Call<PagedResponse> getFluentJoinGig(@Header("Authorization") String token, @Query("type") String type, @Query("id") int id, @Query("page") int page);

    /**
     * Has no /api/v1 prefix, unlike the other gig calls.
     */
    @GET("/api/user-recommendation-for-gigs")
    Call<PagedResponse> getRecommendFluentJoinGig(@Header("Authorization") String token, @Query("gig_id") int gig_id, @Query("page") int page);

    @GET("/api/v1/fluent/gig/search")
    Call<GigResponse> getGigByFluent(@Header("Authorization") String token, @Query("id") int id_gig);

    @POST("/api/v1/user/deactive/request")
    Call<ResponseBase> deative(@Header("Authorization") String token);

    /**
     * With Call<Void>, any response body is discarded and only the status and headers reach the
     * caller.
     */
    @POST("/api/v1/user/logout")
    Call<Void> logout(@Header("Authorization") String token);

    /**
     * With no leading slash, this path is appended to the base URL's path rather than the host
     * root.
     */
    @GET("api/search/history")
    Call<SearchHistoryResponse> getSearchHistory(@Header("Authorization") String token);

    @GET("api/search")
    Call<SearchResponse> search(@Header("Authorization") String token, @Query("type") String type, @Query("text") String text);

    @GET("api/search")
    Call<SearchResponse> search(@Header("Authorization") String token,
                             @Query("type") String type,
                             @Query("text") String text,
                             @Query("page") int page,
                             @Query("user_type") String user_type,
                             @Query("gig_type") String gig_type,
                             @Query("profession") String profession,
                             @Query("gig_hashtags") String gig_hashtags,
                             @Query("platform") String platform,
                             @Query("country") String country,
                             @Query("gender") String gender,
                             @Query("interest") String interest,
                             @Query("school") String school);

    @GET("api/notifications/{user_id}")
    Call<ListPage> getNotification(@Header("Authorization") String token, @Path("user_id") String userId);

    @PATCH("api/notifications/{user_id}")
    Call<ResponseBase> readAllNotification(@Header("Authorization") String token,@Path("user_id") String userId);

    @PATCH("api/notifications/{user_id}/{notification_id}")
    Call<ResponseBase> readNotification(@Header("Authorization") String token, @Path("user_id") String userId, @Path("notification_id") String notification_id);

    @GET("api/notifications/{user_id}/total-unread-notification")
    Call<NotificationTotal> getUnreadNotification(@Header("Authorization") String token,@Path("user_id") String userId);

    @GET("api/user-recommendation")
    Call<RecommendResponse> getRecommendUser(@Header("Authorization") String token, @Query("user_id") String userId);

    @GET("api/gig-recommendation")
    Call<GigListResponse> getRecommendGig(@Header("Authorization") String token,@Query("user_id") int userId, @Query("page") int page);

    @POST
    Call<ResponseBody> requestUrl(@Url String url,@Body RequestBody reqBody);

    @Multipart
    @POST("/api/v1/videos/event/{file_name}")
    Call<ApiResponse> uploadVideoFile(@Header("Authorization") String token,
                                   @Path("file_name") String filename,
                                   @Part MultipartBody.Part file);

    @Multipart
    @POST("/api/v1/images/event/{file_name}")
    Call<ApiResponse> uploadImageFile(@Header("Authorization") String token,
                                   @Path("file_name") String filename,
                                   @Part MultipartBody.Part file);


    /**
     * Same URL as the multipart overload, but it sends the RequestBody as the entire request body;
     * Java picks the overload from the type of the third argument.
     */
    @POST("/api/v1/images/event/{file_name}")
    Call<ApiResponse> uploadImageFile(@Header("Authorization") String token,
                                   @Path("file_name") String filename,
                                   @Body RequestBody file);

    // for post
    @POST("/api/v1/user/post/create")
    Call<GigCrudResponse> createPost(@Header("Authorization") String token, @Body PostApi reqBody);

}
