/*
 * Models a JSON reply with an integer status, a list of gig items under "data" and a "metadata"
 * object, plus the message and error fields inherited from ResponseBase. Gson fills the annotated
 * fields by their serialized names, and the constructor and copy build instances directly.
 * Equality and hashing use status, list and metadata. They ignore the inherited message and error,
 * so two replies that differ only in message compare equal.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GigListResponse extends ResponseBase {

    @Expose
    @SerializedName("status")
    public int status;
    /**
     * Mapped from the JSON key "data". getGigs and getGigList both return this same list
     * reference.
     */
    @Expose
    @SerializedName("data")
    @NotNull
    public ArrayList<GigItem> gigs;
    @Expose
    @SerializedName("metadata")
    @NotNull
    public Metadata metadata;

    public final void setStatus(int status) {
        this.status = status;
    }

    @NotNull
    public final ArrayList<GigItem> getGigs() {
        return gigs;
    }

    @NotNull
    public final Metadata getMetadata() {
        return metadata;
    }

    public final int getStatus() {
        return status;
    }


    @Override
    @NotNull
    public String toString() {
        // A plain Gson writes every non-transient field, including message and error from
        // ResponseBase, under its serialized name, e.g.
        // {"status":200,"data":[],"metadata":{...},"message":"success"}. With default settings,
        // null fields are left out.
        return new Gson().toJson(this);
    }

    public final void setGigs(@NotNull ArrayList<GigItem> gigs) {
        this.gigs = gigs;
    }

    public final void setMetadata(@NotNull Metadata metadata) {
        this.metadata = metadata;
    }

    public GigListResponse(int status, @NotNull ArrayList<GigItem> gigs, @NotNull Metadata metadata) {
        this.status = status;
        this.gigs = gigs;
        this.metadata = metadata;
    }

    /**
     * Each set mask bit keeps that field of response instead of the argument: 1 status, 2 gigs, 4
     * metadata. For example, mask 6 with status 404 yields status 404 with the original list and
     * metadata. marker is not read.
     */
    public static GigListResponse copy$default(GigListResponse response, int status, ArrayList gigs, Metadata metadata, int mask, Object marker) {
        return response.copy((mask & 1) != 0 ? response.status : status, (mask & 2) != 0 ? response.gigs : gigs, (mask & 4) != 0 ? response.metadata : metadata);
    }

    @NotNull
    public final GigListResponse copy(int status, @NotNull ArrayList<GigItem> gigs, @NotNull Metadata metadata) {
        // The new object stores the passed list itself rather than a clone, so later changes to
        // that list show in both.
        return new GigListResponse(status, gigs, metadata);
    }

    /**
     * Returns the same field as getStatus. getGigList and getMetadataValue likewise mirror getGigs
     * and getMetadata.
     */
    public final int getStatusCode() {
        return status;
    }

    @NotNull
    public final ArrayList<GigItem> getGigList() {
        return gigs;
    }

    @NotNull
    public final Metadata getMetadataValue() {
        return metadata;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof GigListResponse) {
                GigListResponse that = (GigListResponse) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
                // lists are compared element by element in order.
                if (status == that.status && Intrinsics.areEqual(gigs, that.gigs) && Intrinsics.areEqual(metadata, that.metadata)) {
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
        // Example: status 200, an empty list (hash 1) and null metadata give (200*31 + 1)*31 + 0 =
        // 192231.
        int hash = Integer.hashCode(status) * 31;
        int combined = (hash + (gigs != null ? gigs.hashCode() : 0)) * 31;
        return combined + (metadata != null ? metadata.hashCode() : 0);
    }
}
