/*
 * Models a JSON reply with a nullable Integer status and a nullable list of hash tags under
 * "data", plus the inherited message and error. Gson fills the fields, and the constructor and
 * copy build instances directly. Equality and hashing compare status and tags only.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TagListResponse extends ResponseBase {


    @Expose
    @SerializedName("status")
    @Nullable
    public Integer status;
    /**
     * Typed as List, so whichever List implementation Gson or the setter supplies is kept. It is
     * null when "data" is absent or null.
     */
    @Expose
    @SerializedName("data")
    @Nullable
    public List<HashTag> tags;

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    @Nullable
    public final List<HashTag> getTags() {
        return tags;
    }

    @Nullable
    public final Integer getStatusValue() {
        return status;
    }

    @Override
    @NotNull
    public String toString() {
        return new Gson().toJson(this);
    }

    public final void setTags(@Nullable List<HashTag> tags) {
        this.tags = tags;
    }

    public TagListResponse(@Nullable Integer status, @Nullable List<HashTag> tags) {
        this.status = status;
        this.tags = tags;
    }

    /**
     * Bit 1 keeps the old status and bit 2 the old tag list. For example, mask 2 with status 200
     * gives status 200 sharing the same list object.
     */
    public static TagListResponse copy$default(TagListResponse response, Integer status, List tags, int mask, Object marker) {
        return response.copy((mask & 1) != 0 ? response.status : status, (mask & 2) != 0 ? response.tags : tags);
    }

    @NotNull
    public final TagListResponse copy(@Nullable Integer status, @Nullable List<HashTag> tags) {
        return new TagListResponse(status, tags);
    }

    @Nullable
    public final Integer getStatusCode() {
        return status;
    }

    @Nullable
    public final List<HashTag> getTagList() {
        return tags;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof TagListResponse) {
                TagListResponse that = (TagListResponse) other;
                // Two replies with null tags compare equal, but a null list and an empty list do
                // not.
                if (Intrinsics.areEqual(status, that.status) && Intrinsics.areEqual(tags, that.tags)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: status 2 with null tags gives 62. An empty list would add 1, giving 63.
        int hash = (status != null ? status.hashCode() : 0) * 31;
        return hash + (tags != null ? tags.hashCode() : 0);
    }
}
