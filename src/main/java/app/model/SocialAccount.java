/*
 * A data holder for one social-network account, filled from JSON by Gson and passed between
 * Android components as a Parcelable. Gson maps each JSON key to a field through @SerializedName.
 * The @Expose marks only take effect with a Gson built to require them. The Parcel constructor and
 * writeToParcel move the same fields in one fixed order, so the two must change together. The five
 * platform getters at the end copy chosen counters into new int arrays whose order callers rely
 * on.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SocialAccount implements Parcelable {
    /**
     * Android finds the Parcelable factory through this public static field named CREATOR. The
     * null argument selects the marker constructor, which just delegates to the no-argument one.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("access_token")
    @Nullable
    public String accessToken;
    @Expose
    @SerializedName("channel")
    @Nullable
    public String channel;
    /**
     * commentCount, comments and totalCommentCount are three separate JSON keys. Only comments
     * feeds the Facebook, Instagram and Twitter arrays, and only totalCommentCount feeds the
     * YouTube array. commentCount is reached only through its accessors and the parcel.
     */
    @Expose
    @SerializedName("comment_count")
    public int commentCount;
    @Expose
    @SerializedName("comments")
    public int comments;
    @Expose
    @SerializedName("created_at")
    @Nullable
    public String createdAt;
    @Expose
    @SerializedName("deleted_at")
    @Nullable
    public String deletedAt;
    @Expose
    @SerializedName("description")
    @Nullable
    public String description;
    @Expose
    @SerializedName("dislikes")
    public int dislikes;
    @Expose
    @SerializedName("email")
    @Nullable
    public String email;
    @Expose
    @SerializedName("extra_data")
    @Nullable
    public String extraData;
    @Expose
    @SerializedName("fluents_score")
    public int fluentsScore;
    /**
     * followedBy is the first entry of the Facebook page, Instagram and Twitter arrays, but is not
     * used in the Facebook or YouTube arrays.
     */
    @Expose
    @SerializedName("followed_by")
    public int followedBy;
    @Expose
    @SerializedName("follows")
    public int follows;
    @Expose
    @SerializedName("friends")
    public int friends;
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("likes")
    public int likes;
    @Expose
    @SerializedName("link")
    @Nullable
    public String link;
    @Expose
    @SerializedName("platform_id")
    @Nullable
    public String platformId;
    @Expose
    @SerializedName("posts")
    public int posts;
    @Expose
    @SerializedName("retweets")
    public int retweets;
    @Expose
    @SerializedName("secret_token")
    @Nullable
    public String secretToken;
    @Expose
    @SerializedName("shares")
    public int shares;
    @Expose(deserialize = false)
    @SerializedName("sns_account_id")
    @Nullable
    public String snsAccountId;
    @Expose
    @SerializedName("avatar")
    @Nullable
    public String socialAvatar;
    /**
     * Compared by isPlatform to decide which platform this account belongs to. The numbers
     * themselves are defined outside this class.
     */
    @Expose
    @SerializedName("social_type")
    public int socialType;
    /**
     * The YouTube array starts with this counter instead of followedBy.
     */
    @Expose
    @SerializedName("subscriber_count")
    public int subscriberCount;
    @Expose
    @SerializedName("total_comment_count")
    public int totalCommentCount;
    @Expose
    @SerializedName("total_dislike_count")
    public int totalDislikeCount;
    @Expose
    @SerializedName("total_favorite_count")
    public int totalFavoriteCount;
    @Expose
    @SerializedName("total_like_count")
    public int totalLikeCount;
    @Expose
    @SerializedName("total_view_count")
    public int totalViewCount;
    @Expose
    @SerializedName("tweets")
    public int tweets;
    @Expose
    @SerializedName("updated_at")
    @Nullable
    public String updatedAt;
    @Expose
    @SerializedName("user_id")
    public int userId;
    @Expose
    @SerializedName("username")
    @Nullable
    public String username;
    @Expose
    @SerializedName("video_count")
    public int videoCount;

    /**
     * A static nested factory that the Android framework calls to rebuild instances or typed
     * arrays from a Parcel.
     */
    public static final class CREATOR implements Parcelable.Creator<SocialAccount> {
        public CREATOR() {
        }

        // Kotlin companion constructor; the marker argument is unused
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        @NotNull
        public SocialAccount createFromParcel(@NotNull Parcel in) {
            // Delegates to the Parcel constructor, which reads fields back in the order
            // writeToParcel wrote them.
            return new SocialAccount(in);
        }

        @Override
        @NotNull
        public SocialAccount[] newArray(int size) {
            // The returned array holds only nulls, and the framework fills each slot afterwards.
            return new SocialAccount[size];
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because writeToParcel writes only ints and strings, so the content flags carry
        // nothing special such as file descriptors.
        return 0;
    }

    /**
     * Leaves every int at 0 and every String at null until Gson or the setters assign them.
     */
    public SocialAccount() {
    }

    @Nullable
    public final String getAccessToken() {
        return this.accessToken;
    }

    public final void setAccessToken(@Nullable String accessToken) {
        this.accessToken = accessToken;
    }

    @Nullable
    public final String getChannel() {
        return this.channel;
    }

    public final void setChannel(@Nullable String channel) {
        this.channel = channel;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public final int getComments() {
        return this.comments;
    }

    public final void setComments(int comments) {
        this.comments = comments;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final int getDislikes() {
        return this.dislikes;
    }

    public final void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    public final int getFluentsScore() {
        return this.fluentsScore;
    }

    public final void setFluentsScore(int fluentsScore) {
        this.fluentsScore = fluentsScore;
    }

    public final int getFollowedBy() {
        return this.followedBy;
    }

    public final void setFollowedBy(int followedBy) {
        this.followedBy = followedBy;
    }

    public final int getFollows() {
        return this.follows;
    }

    public final void setFollows(int follows) {
        this.follows = follows;
    }

    public final int getFriends() {
        return this.friends;
    }

    public final void setFriends(int friends) {
        this.friends = friends;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getLikes() {
        return this.likes;
    }

    public final void setLikes(int likes) {
        this.likes = likes;
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }

    public final void setLink(@Nullable String link) {
        this.link = link;
    }

    @Nullable
    public final String getPlatformId() {
        return this.platformId;
    }

    public final void setPlatformId(@Nullable String platformId) {
        this.platformId = platformId;
    }

    public final int getPosts() {
        return this.posts;
    }

    public final void setPosts(int posts) {
        this.posts = posts;
    }

    public final int getRetweets() {
        return this.retweets;
    }

    public final void setRetweets(int retweets) {
        this.retweets = retweets;
    }

    @Nullable
    public final String getSecretToken() {
        return this.secretToken;
    }

    public final void setSecretToken(@Nullable String secretToken) {
        this.secretToken = secretToken;
    }

    public final int getShares() {
        return this.shares;
    }

    public final void setShares(int shares) {
        this.shares = shares;
    }

    @Nullable
    public final String getSnsAccountId() {
        return this.snsAccountId;
    }

    public final void setSnsAccountId(@Nullable String snsAccountId) {
        this.snsAccountId = snsAccountId;
    }

    @Nullable
    public final String getSocialAvatar() {
        return this.socialAvatar;
    }

    public final void setSocialAvatar(@Nullable String socialAvatar) {
        this.socialAvatar = socialAvatar;
    }

    /**
     * Changing the type changes what isPlatform returns for every later check.
     */
    public final void setSocialType(int socialType) {
        this.socialType = socialType;
    }

    public final int getSubscriberCount() {
        return this.subscriberCount;
    }

    public final void setSubscriberCount(int subscriberCount) {
        this.subscriberCount = subscriberCount;
    }

    public final int getTotalCommentCount() {
        return this.totalCommentCount;
    }

    public final void setTotalCommentCount(int totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }

    public final int getTotalDislikeCount() {
        return this.totalDislikeCount;
    }

    public final void setTotalDislikeCount(int totalDislikeCount) {
        this.totalDislikeCount = totalDislikeCount;
    }

    public final int getTotalFavoriteCount() {
        return this.totalFavoriteCount;
    }

    public final void setTotalFavoriteCount(int totalFavoriteCount) {
        this.totalFavoriteCount = totalFavoriteCount;
    }

    public final int getTotalLikeCount() {
        return this.totalLikeCount;
    }

    public final void setTotalLikeCount(int totalLikeCount) {
        this.totalLikeCount = totalLikeCount;
    }

    public final int getTotalViewCount() {
        return this.totalViewCount;
    }

    public final void setTotalViewCount(int totalViewCount) {
        this.totalViewCount = totalViewCount;
    }

    public final int getTweets() {
        return this.tweets;
    }

    public final void setTweets(int tweets) {
        this.tweets = tweets;
    }

    @Nullable
    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(@Nullable String username) {
        this.username = username;
    }

    public final int getVideoCount() {
        return this.videoCount;
    }

    public final void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    @Override
    @NotNull
    public String toString() {
        // A plain new Gson() ignores @Expose, so this serialises every field, including both token
        // strings and snsAccountId. Null strings are left out by Gson's default settings. A fresh
        // Gson instance is built on each call.
        return new Gson().toJson(this);
    }

    /**
     * Returns true only on an exact match. For example, with socialType 3, isPlatform(3) is true
     * and isPlatform(4) is false.
     */
    public final boolean isPlatform(int sns) {
        return this.socialType == sns;
    }

    @Nullable
    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(@Nullable String createdAt) {
        this.createdAt = createdAt;
    }

    @Nullable
    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setUpdatedAt(@Nullable String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Nullable
    public final String getDeletedAt() {
        return this.deletedAt;
    }

    public final void setDeletedAt(@Nullable String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public final int getSocialType() {
        return this.socialType;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    @Nullable
    public final String getExtraData() {
        return this.extraData;
    }

    public final void setExtraData(@Nullable String extraData) {
        this.extraData = extraData;
    }

    /**
     * The reads must mirror writeToParcel call for call, because a Parcel keeps no field names. If
     * the first two reads were swapped, readString would consume the int written for id, and every
     * later field would be shifted. A null string that was written comes back as null.
     */
    public SocialAccount(@NotNull Parcel in) {
        this.id = in.readInt();
        this.link = in.readString();
        this.email = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.deletedAt = in.readString();
        this.socialType = in.readInt();
        this.accessToken = in.readString();
        this.userId = in.readInt();
        this.extraData = in.readString();
        this.platformId = in.readString();
        this.socialAvatar = in.readString();
        this.username = in.readString();
        this.secretToken = in.readString();
        this.snsAccountId = in.readString();
        this.fluentsScore = in.readInt();
        this.comments = in.readInt();
        this.followedBy = in.readInt();
        this.follows = in.readInt();
        this.likes = in.readInt();
        this.posts = in.readInt();
        this.tweets = in.readInt();
        this.retweets = in.readInt();
        this.channel = in.readString();
        this.commentCount = in.readInt();
        this.description = in.readString();
        this.subscriberCount = in.readInt();
        this.totalCommentCount = in.readInt();
        this.totalDislikeCount = in.readInt();
        this.totalFavoriteCount = in.readInt();
        this.totalLikeCount = in.readInt();
        this.totalViewCount = in.readInt();
        this.videoCount = in.readInt();
        this.friends = in.readInt();
        this.shares = in.readInt();
        this.dislikes = in.readInt();
    }

    /**
     * flags is not consulted. Any field added here must also be read at the same position in the
     * Parcel constructor, or the two sides fall out of step.
     */
    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.link);
        dest.writeString(this.email);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.deletedAt);
        dest.writeInt(this.socialType);
        dest.writeString(this.accessToken);
        dest.writeInt(this.userId);
        dest.writeString(this.extraData);
        dest.writeString(this.platformId);
        dest.writeString(this.socialAvatar);
        dest.writeString(this.username);
        dest.writeString(this.secretToken);
        dest.writeString(this.snsAccountId);
        dest.writeInt(this.fluentsScore);
        dest.writeInt(this.comments);
        dest.writeInt(this.followedBy);
        dest.writeInt(this.follows);
        dest.writeInt(this.likes);
        dest.writeInt(this.posts);
        dest.writeInt(this.tweets);
        dest.writeInt(this.retweets);
        dest.writeString(this.channel);
        dest.writeInt(this.commentCount);
        dest.writeString(this.description);
        dest.writeInt(this.subscriberCount);
        dest.writeInt(this.totalCommentCount);
        dest.writeInt(this.totalDislikeCount);
        dest.writeInt(this.totalFavoriteCount);
        dest.writeInt(this.totalLikeCount);
        dest.writeInt(this.totalViewCount);
        dest.writeInt(this.videoCount);
        dest.writeInt(this.friends);
        dest.writeInt(this.shares);
        dest.writeInt(this.dislikes);
    }

    /**
     * The result has five entries in the order friends, posts, likes, shares, comments. For
     * example, friends 10 and posts 3 give [10, 3, likes, shares, comments]. Each call builds a
     * new array, so editing it does not touch this object.
     */
    @NotNull
    public final int[] getFacebookData() {
        return new int[]{this.friends, this.posts, this.likes, this.shares, this.comments};
    }

    /**
     * The result has three entries in the order followedBy, likes, posts. Friends, shares and
     * comments are not included.
     */
    @NotNull
    public final int[] getFacebookPageData() {
        return new int[]{this.followedBy, this.likes, this.posts};
    }

    /**
     * The result has six entries in the order followedBy, follows, likes, posts, comments, shares.
     * Shares comes last here, but fourth in the Facebook array.
     */
    @NotNull
    public final int[] getInstagramData() {
        return new int[]{this.followedBy, this.follows, this.likes, this.posts, this.comments, this.shares};
    }

    /**
     * The result has six entries: followers, followees, tweets, likes, retweets, comments. Tweets
     * and retweets appear only in this array.
     */
    @NotNull
    public final int[] getTwitterData() {
        return new int[]{this.followedBy, this.follows, this.tweets, this.likes, this.retweets, this.comments};
    }

    @NotNull
    public final int[] getYoutubeData() {
        // The result has seven entries, using the total counters rather than likes and comments.
        // For example, subscriberCount 50 and videoCount 4 put 50 at index 0 and 4 at index 3, and
        // totalCommentCount is at index 6.
        return new int[]{this.subscriberCount, this.totalLikeCount, this.totalDislikeCount, this.videoCount, this.totalViewCount, this.shares, this.totalCommentCount};
    }
}
