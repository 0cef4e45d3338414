/*
 * Value type for a post: twelve fields for a media list, id, text, place, tagged users, scope,
 * coordinates and image, video and thumbnail lists. Constructors, copy and the setters reject null
 * for the @NotNull fields, and a defaults constructor fills any argument picked by a bit mask,
 * which the no-argument constructor uses to reset all twelve. equals and hashCode cover every
 * field, so two posts with equal fields are equal, and copy and copy$default build a new post from
 * passed or kept field values.
 */
package app.model;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PostApi {
    /**
     * Direct assignment to these public fields goes around the null checks done by the setters and
     * constructors.
     */
    @NotNull
    public ArrayList<String> media;
    public int postId;

    @NotNull
    public String content;
    /**
     * country and city are the only nullable reference fields, yet the defaults constructor still
     * fills them with empty strings rather than null.
     */
    @Nullable
    public String country;
    @Nullable
    public String city;
    @NotNull
    public ArrayList<User> tags;
    @NotNull
    public String scope;
    public double lat;
    public double lng;
    @NotNull
    public ArrayList<String> images;
    @NotNull
    public ArrayList<String> videos;
    @NotNull
    public ArrayList<String> thumbnail;

    //start of setters
    public final void setCity(@Nullable String city) {
        // Accepts null, unlike the list and text setters below.
        this.city = city;
    }

    public final void setCountry(@Nullable String country) {
        this.country = country;
    }

    public final void setTags(@NotNull ArrayList<User> tags) {
        // checkParameterIsNotNull throws at once on null, so a null never reaches the field
        // through this setter.
        Intrinsics.checkParameterIsNotNull(tags, "<set-?>");
        this.tags = tags;
    }

    public final void setContent(@NotNull String content) {
        Intrinsics.checkParameterIsNotNull(content, "<set-?>");
        this.content = content;
    }

    public final void setScope(@NotNull String scope) {
        Intrinsics.checkParameterIsNotNull(scope, "<set-?>");
        this.scope = scope;
    }

    public final void setImages(@NotNull ArrayList<String> images) {
        Intrinsics.checkParameterIsNotNull(images, "<set-?>");
        this.images = images;
    }

    public final void setVideos(@NotNull ArrayList<String> videos) {
        Intrinsics.checkParameterIsNotNull(videos, "<set-?>");
        this.videos = videos;
    }


    public final void setThumbnail(@NotNull ArrayList<String> thumbnail) {
        Intrinsics.checkParameterIsNotNull(thumbnail, "<set-?>");
        this.thumbnail = thumbnail;
    }

    public final void setPostId(int postId) {
        this.postId = postId;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }
    //end of setters


    @Override
    public boolean equals(@Nullable Object other) {
        // Identity gives true at once; otherwise other must be a PostApi and all twelve fields
        // must match, with areEqual treating two nulls as equal.
        if (this != other) {
            if (other instanceof PostApi) {
                // Coordinates compare with Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, which keeps equals in step with the Double.hashCode used in hashCode.
                if (Intrinsics.areEqual(this.media, ((PostApi) other).media) && this.postId == ((PostApi) other).postId && Intrinsics.areEqual(this.content, ((PostApi) other).content) && Intrinsics.areEqual(this.city, ((PostApi) other).city) && Intrinsics.areEqual(this.country, ((PostApi) other).country) && Intrinsics.areEqual(this.tags, ((PostApi) other).tags) && Intrinsics.areEqual(this.scope, ((PostApi) other).scope) && Double.compare(this.lat, ((PostApi) other).lat) == 0 && Double.compare(this.lng, ((PostApi) other).lng) == 0 && Intrinsics.areEqual(this.images, ((PostApi) other).images) && Intrinsics.areEqual(this.videos, ((PostApi) other).videos) && Intrinsics.areEqual(this.thumbnail, ((PostApi) other).thumbnail)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Despite its parameter name, this replaces media; the images field is left as it was.
     */
    public final void setMedia(@NotNull ArrayList<String> images) {
        Intrinsics.checkParameterIsNotNull(images, "<set-?>");
        this.media = images;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order, multiplying by 31 before adding the next one, and
        // a null field adds 0. Example: media null and postId 5 give (0*31 + 5)*31 = 155.
        int result = ((this.media != null ? this.media.hashCode() : 0) * 31 + Integer.hashCode(this.postId)) * 31;
        result = (result + (this.content != null ? this.content.hashCode() : 0)) * 31;
        result = (result + (this.city != null ? this.city.hashCode() : 0)) * 31;
        result = (result + (this.country != null ? this.country.hashCode() : 0)) * 31;
        result = (result + (this.tags != null ? this.tags.hashCode() : 0)) * 31;
        // scope, lat and lng are folded in one expression, keeping the same field order as equals.
        result = (((result + (this.scope != null ? this.scope.hashCode() : 0)) * 31 + Double.hashCode(this.lat)) * 31 + Double.hashCode(this.lng)) * 31;
        result = (result + (this.images != null ? this.images.hashCode() : 0)) * 31;
        result = (result + (this.videos != null ? this.videos.hashCode() : 0)) * 31;
        return result + (this.thumbnail != null ? this.thumbnail.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Labels postId as id in the text; each list prints through its own toString.
        return "PostApi(media=" + this.media + ", id=" + this.postId + ", content=" + this.content + ", city=" + this.city + ", country=" + this.country + ", tags=" + this.tags + ", scope=" + this.scope + ", lat=" + this.lat + ", lng=" + this.lng + ", images=" + this.images + ", videos=" + this.videos + ", thumbnail=" + this.thumbnail + ")";
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final String getCountry() {
        return this.country;
    }

    @NotNull
    public final ArrayList<User> getTags() {
        // Getters hand back the stored list itself, so changes made by the caller show up in this
        // post and in its hash code.
        return this.tags;
    }

    @NotNull
    public final String getScope() {
        return this.scope;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    @NotNull
    public final ArrayList<String> getMedia() {
        return this.media;
    }

    /**
     * Returns -1 for a post made by the no-argument constructor until setPostId is called.
     */
    public final int getPostId() {
        return this.postId;
    }

    @NotNull
    public final ArrayList<String> getImages() {
        return this.images;
    }


    @NotNull
    public final ArrayList<String> getVideos() {
        return this.videos;
    }

    @NotNull
    public final ArrayList<String> getThumbnail() {
        return this.thumbnail;
    }

    /**
     * The componentN methods return the same fields as the plain getters above, numbered in the
     * constructor's order.
     */
    @Nullable
    public final String component4() {
        return this.city;
    }

    @NotNull
    public final String component3() {
        return this.content;
    }

    @Nullable
    public final String component5() {
        return this.country;
    }

    @NotNull
    public final ArrayList<User> component6() {
        return this.tags;
    }

    @NotNull
    public final String component7() {
        return this.scope;
    }

    public final double component8() {
        return this.lat;
    }

    public final double component9() {
        return this.lng;
    }

    @NotNull
    public final ArrayList<String> component1() {
        return this.media;
    }

    public final int component2() {
        return this.postId;
    }

    @NotNull
    public final ArrayList<String> component10() {
        return this.images;
    }

    @NotNull
    public final ArrayList<String> component11() {
        return this.videos;
    }

    @NotNull
    public final ArrayList<String> component12() {
        return this.thumbnail;
    }


    public PostApi() {
        // 4095 has all twelve low bits set, so every argument is replaced by its default: empty
        // lists, postId -1, empty strings and 0.0 coordinates. The nulls passed here are never
        // stored, and a reflective deserializer that calls this constructor keeps these defaults
        // for absent keys.
        this((ArrayList)null, 0, (String)null, (String)null, (String)null, (ArrayList)null, (String)null, 0.0D, 0.0D, (ArrayList)null, (ArrayList)null, (ArrayList)null, 4095, (DefaultConstructorMarker)null);
    }

    public PostApi(@NotNull ArrayList<String> media, int postId, @NotNull String content, @Nullable String city, @Nullable String country, @NotNull ArrayList<User> tags, @NotNull String scope, double lat, double lng, @NotNull ArrayList<String> images, @NotNull ArrayList<String> videos, @NotNull ArrayList<String> thumbnail) {
        Intrinsics.checkParameterIsNotNull(media, "media");
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(tags, "tags");
        Intrinsics.checkParameterIsNotNull(scope, "scope");
        Intrinsics.checkParameterIsNotNull(images, "images");
        Intrinsics.checkParameterIsNotNull(videos, "videos");
        Intrinsics.checkParameterIsNotNull(thumbnail, "thumbnail");
        this.media = media;
        this.postId = postId;
        this.content = content;
        this.city = city;
        this.country = country;
        this.tags = tags;
        this.scope = scope;
        this.lat = lat;
        this.lng = lng;
        this.images = images;
        this.videos = videos;
        this.thumbnail = thumbnail;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public PostApi(ArrayList media, int postId, String content, String city, String country, ArrayList tags, String scope, double lat, double lng, ArrayList images, ArrayList videos, ArrayList thumbnail, int mask, DefaultConstructorMarker marker) {
        // Bits map to arguments in order, 1 for media up to 2048 for thumbnail. Example: mask 2
        // keeps every argument as passed but sets postId to -1. Each default list is a new
        // ArrayList, so default posts never share a list.
        this((mask & 1) != 0 ? new ArrayList() : media,
                (mask & 2) != 0 ? -1 : postId,
                (mask & 4) != 0 ? "" : content,
                (mask & 8) != 0 ? "" : city,
                (mask & 16) != 0 ? "" : country,
                (mask & 32) != 0 ? new ArrayList() : tags,
                (mask & 64) != 0 ? "" : scope,
                (mask & 128) != 0 ? (double)0 : lat,
                (mask & 256) != 0 ? (double)0 : lng,
                (mask & 512) != 0 ? new ArrayList() : images,
                (mask & 1024) != 0 ? new ArrayList() : videos,
                (mask & 2048) != 0 ? new ArrayList() : thumbnail);
    }

    @NotNull
    public final PostApi copy(@NotNull ArrayList<String> media, int postId, @NotNull String content, @Nullable String city, @Nullable String country, @NotNull ArrayList<User> tags, @NotNull String scope, double lat, double lng, @NotNull ArrayList<String> images, @NotNull ArrayList<String> videos, @NotNull ArrayList<String> thumbnail) {
        Intrinsics.checkParameterIsNotNull(media, "media");
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(tags, "tags");
        Intrinsics.checkParameterIsNotNull(scope, "scope");
        Intrinsics.checkParameterIsNotNull(images, "images");
        Intrinsics.checkParameterIsNotNull(videos, "videos");
        Intrinsics.checkParameterIsNotNull(thumbnail, "thumbnail");
        // The new post holds the same list objects the caller passed; no list is copied.
        return new PostApi(media, postId, content, city, country, tags, scope, lat, lng, images, videos, thumbnail);
    }

    // Each set bit in mask keeps the source's value for the matching argument.
    public static PostApi copy$default(PostApi source, ArrayList media, int postId, String content, String city, String country, ArrayList tags, String scope, double lat, double lng, ArrayList images, ArrayList videos, ArrayList thumbnail, int mask, Object unused) {
        // Bits follow the same order as the defaults constructor. Example: mask 2047 keeps the
        // source's first eleven fields and takes only thumbnail from the arguments; the last
        // parameter is never read.
        if ((mask & 1) != 0) {
            media = source.media;
        }

        if ((mask & 2) != 0) {
            postId = source.postId;
        }

        if ((mask & 4) != 0) {
            content = source.content;
        }

        if ((mask & 8) != 0) {
            city = source.city;
        }

        if ((mask & 16) != 0) {
            country = source.country;
        }

        if ((mask & 32) != 0) {
            tags = source.tags;
        }

        if ((mask & 64) != 0) {
            scope = source.scope;
        }

        if ((mask & 128) != 0) {
            lat = source.lat;
        }

        if ((mask & 256) != 0) {
            lng = source.lng;
        }

        if ((mask & 512) != 0) {
            images = source.images;
        }

        if ((mask & 1024) != 0) {
            videos = source.videos;
        }

        if ((mask & 2048) != 0) {
            thumbnail = source.thumbnail;
        }

        // Goes through copy, so kept and passed @NotNull values are checked again before the new
        // post is built.
        return source.copy(media, postId, content, city, country, tags, scope, lat, lng, images, videos, thumbnail);
    }
}
