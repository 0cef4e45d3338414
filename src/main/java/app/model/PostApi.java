package app.model;

import java.util.ArrayList;

import q.q2.t.i0;
import q.q2.t.v_2;
import v.e.b.d;
import v.e.b.e_2;

/**
 * Value class whose equals, hashCode, toString and copy all cover the same twelve fields, so a new
 * field must be added to each of them to keep equality and hashing consistent.
 */
public final class PostApi {
    @d
    public ArrayList<String> media;
    public int postId;

    @d
    public String content;
    @e_2
    public String country;
    @e_2
    public String city;
    @d
    public ArrayList<User> tags;
    @d
    public String scope;
    public double lat;
    public double lng;
    @d
    public ArrayList<String> images;
    @d
    public ArrayList<String> videos;
    @d
    public ArrayList<String> thumbnail;

    //start of setters
    public final void setCity(@e_2 String city) {
        this.city = city;
    }

    public final void setCountry(@e_2 String country) {
        this.country = country;
    }

    public final void setTags(@d ArrayList<User> tags) {
        // Rejects null here because tags is declared non-null; city and country skip this check
        // since they may be null.
        i0.f(tags, "<set-?>");
        this.tags = tags;
    }

    public final void setContent(@d String content) {
        i0.f(content, "<set-?>");
        this.content = content;
    }

    public final void setScope(@d String scope) {
        i0.f(scope, "<set-?>");
        this.scope = scope;
    }

    public final void setImages(@d ArrayList<String> images) {
        i0.f(images, "<set-?>");
        this.images = images;
    }

    public final void setVideos(@d ArrayList<String> videos) {
        i0.f(videos, "<set-?>");
        this.videos = videos;
    }


    public final void setThumbnail(@d ArrayList<String> thumbnail) {
        i0.f(thumbnail, "<set-?>");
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
    public boolean equals(@e_2 Object other) {
        if (this != other) {
            if (other instanceof PostApi) {
                // Both lat and lng go through Double.compare, so NaN equals NaN and 0.0 differs
                // from -0.0, unlike plain ==.
                if (i0.a(this.media, ((PostApi) other).media) && this.postId == ((PostApi) other).postId && i0.a(this.content, ((PostApi) other).content) && i0.a(this.city, ((PostApi) other).city) && i0.a(this.country, ((PostApi) other).country) && i0.a(this.tags, ((PostApi) other).tags) && i0.a(this.scope, ((PostApi) other).scope) && Double.compare(this.lat, ((PostApi) other).lat) == 0 && Double.compare(this.lng, ((PostApi) other).lng) == 0 && i0.a(this.images, ((PostApi) other).images) && i0.a(this.videos, ((PostApi) other).videos) && i0.a(this.thumbnail, ((PostApi) other).thumbnail)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Assigns the media list and not images, whatever the parameter is named.
     */
    public final void setMedia(@d ArrayList<String> images) {
        i0.f(images, "<set-?>");
        this.media = images;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31; reordering them changes every
        // hash, though equal objects still get equal hashes.
        int result = ((this.media != null ? this.media.hashCode() : 0) * 31 + Integer.hashCode(this.postId)) * 31;
        result = (result + (this.content != null ? this.content.hashCode() : 0)) * 31;
        result = (result + (this.city != null ? this.city.hashCode() : 0)) * 31;
        result = (result + (this.country != null ? this.country.hashCode() : 0)) * 31;
        result = (result + (this.tags != null ? this.tags.hashCode() : 0)) * 31;
        // lat and lng use Double.hashCode, which matches the Double.compare test in equals.
        result = (((result + (this.scope != null ? this.scope.hashCode() : 0)) * 31 + Double.hashCode(this.lat)) * 31 + Double.hashCode(this.lng)) * 31;
        result = (result + (this.images != null ? this.images.hashCode() : 0)) * 31;
        result = (result + (this.videos != null ? this.videos.hashCode() : 0)) * 31;
        return result + (this.thumbnail != null ? this.thumbnail.hashCode() : 0);
    }

    @Override
    @d
    public String toString() {
        return "PostApi(media=" + this.media + ", id=" + this.postId + ", content=" + this.content + ", city=" + this.city + ", country=" + this.country + ", tags=" + this.tags + ", scope=" + this.scope + ", lat=" + this.lat + ", lng=" + this.lng + ", images=" + this.images + ", videos=" + this.videos + ", thumbnail=" + this.thumbnail + ")";
    }

    @e_2
    public final String getCity() {
        return this.city;
    }

    @d
    public final String getContent() {
        return this.content;
    }

    @e_2
    public final String getCountry() {
        return this.country;
    }

    @d
    public final ArrayList<User> getTags() {
        return this.tags;
    }

    @d
    public final String getScope() {
        return this.scope;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    @d
    public final ArrayList<String> getMedia() {
        return this.media;
    }

    public final int getPostId() {
        return this.postId;
    }

    @d
    public final ArrayList<String> getImages() {
        return this.images;
    }


    @d
    public final ArrayList<String> getVideos() {
        return this.videos;
    }

    @d
    public final ArrayList<String> getThumbnail() {
        return this.thumbnail;
    }

    /**
     * The componentN methods return the same fields as the plain getters above, numbered in the
     * constructor's order.
     */
    @e_2
    public final String component4() {
        return this.city;
    }

    @d
    public final String component3() {
        return this.content;
    }

    @e_2
    public final String component5() {
        return this.country;
    }

    @d
    public final ArrayList<User> component6() {
        return this.tags;
    }

    @d
    public final String component7() {
        return this.scope;
    }

    public final double component8() {
        return this.lat;
    }

    public final double component9() {
        return this.lng;
    }

    @d
    public final ArrayList<String> component1() {
        return this.media;
    }

    public final int component2() {
        return this.postId;
    }

    @d
    public final ArrayList<String> component10() {
        return this.images;
    }

    @d
    public final ArrayList<String> component11() {
        return this.videos;
    }

    @d
    public final ArrayList<String> component12() {
        return this.thumbnail;
    }


    public PostApi() {
        // Mask 4095 sets all twelve low bits, so every argument is replaced by its default and the
        // nulls passed here are never stored.
        this((ArrayList)null, 0, (String)null, (String)null, (String)null, (ArrayList)null, (String)null, 0.0D, 0.0D, (ArrayList)null, (ArrayList)null, (ArrayList)null, 4095, (v_2)null);
    }

    public PostApi(@d ArrayList<String> media, int postId, @d String content, @e_2 String city, @e_2 String country, @d ArrayList<User> tags, @d String scope, double lat, double lng, @d ArrayList<String> images, @d ArrayList<String> videos, @d ArrayList<String> thumbnail) {
        // All seven non-null references are checked before any field is set, so a failed check
        // leaves no partly built object.
        i0.f(media, "media");
        i0.f(content, "content");
        i0.f(tags, "tags");
        i0.f(scope, "scope");
        i0.f(images, "images");
        i0.f(videos, "videos");
        i0.f(thumbnail, "thumbnail");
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
    public PostApi(ArrayList media, int postId, String content, String city, String country, ArrayList tags, String scope, double lat, double lng, ArrayList images, ArrayList videos, ArrayList thumbnail, int mask, v_2 marker) {
        // Defaults are an empty list for each list, "" for each string including the nullable city
        // and country, 0 for lat and lng, and -1 for postId; for example, mask 2 changes only
        // postId to -1.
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

    /**
     * Builds a new PostApi from the given arguments without reading this instance; the lists are
     * passed by reference, not copied.
     */
    @d
    public final PostApi copy(@d ArrayList<String> media, int postId, @d String content, @e_2 String city, @e_2 String country, @d ArrayList<User> tags, @d String scope, double lat, double lng, @d ArrayList<String> images, @d ArrayList<String> videos, @d ArrayList<String> thumbnail) {
        i0.f(media, "media");
        i0.f(content, "content");
        i0.f(tags, "tags");
        i0.f(scope, "scope");
        i0.f(images, "images");
        i0.f(videos, "videos");
        i0.f(thumbnail, "thumbnail");
        return new PostApi(media, postId, content, city, country, tags, scope, lat, lng, images, videos, thumbnail);
    }

    // Each set bit in mask keeps the source's value for the matching argument.
    public static PostApi copy$default(PostApi source, ArrayList media, int postId, String content, String city, String country, ArrayList tags, String scope, double lat, double lng, ArrayList images, ArrayList videos, ArrayList thumbnail, int mask, Object unused) {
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

        // Calling copy again re-checks the non-null arguments, so any argument left unmasked must
        // already be non-null.
        return source.copy(media, postId, content, city, country, tags, scope, lat, lng, images, videos, thumbnail);
    }
}
