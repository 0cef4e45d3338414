/*
 * Models a JSON reply with a nullable Integer status, a list of savable items under "data" and
 * optional metadata, plus the inherited message and error. Besides the plain constructor, a masked
 * constructor lets callers leave metadata out, and copy$default rebuilds a copy from chosen
 * fields. Equality and hashing compare status, list and metadata null-tolerantly and ignore
 * message and error.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SavableListResponse extends ResponseBase {

 

    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("data")
    @NotNull
    public ArrayList<SavableItem> savables;
    /**
     * Nullable here, so a missing "metadata" is an expected case that callers must check before
     * use.
     */
    @Expose
    @SerializedName("metadata")
    @Nullable
    public Metadata metadata;

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    @Nullable
    public final Metadata getMetadata() {
        return metadata;
    }

    @NotNull
    public final ArrayList<SavableItem> getSavables() {
        return savables;
    }

    @Nullable
    public final Integer getStatus() {
        return status;
    }

    @Override
    @NotNull
    public String toString() {
        return new Gson().toJson(this);
    }

    public final void setSavables(@NotNull ArrayList<SavableItem> savables) {
        this.savables = savables;
    }

    public final void setMetadata(@Nullable Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     * The list passed as savable is stored by reference in savables, not copied.
     */
    public SavableListResponse(@Nullable Integer status, @NotNull ArrayList<SavableItem> savable, @Nullable Metadata metadata) {
        this.status = status;
        savables = savable;
        this.metadata = metadata;
    }

    // Default-argument constructor: metadata falls back to null when bit 4 of the mask is set
    public SavableListResponse(Integer status, ArrayList savable, Metadata metadata, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is read: status and savable pass through unchanged whatever bits 1 and 2
        // hold, and marker is ignored. For example, mask 4 with a non-null metadata argument still
        // yields null metadata.
        this(status, savable, (mask & 4) != 0 ? null : metadata);
    }

    /**
     * Unlike the masked constructor, a set bit here keeps response's field: 1 status, 2 list, 4
     * metadata. Mask 7 returns an equal copy, and mask 0 uses all three arguments.
     */
    public static SavableListResponse copy$default(SavableListResponse response, Integer status, ArrayList savable, Metadata metadata, int mask, Object marker) {
        return response.copy((mask & 1) != 0 ? response.status : status, (mask & 2) != 0 ? response.savables : savable, (mask & 4) != 0 ? response.metadata : metadata);
    }

    @NotNull
    public final SavableListResponse copy(@Nullable Integer status, @NotNull ArrayList<SavableItem> savable, @Nullable Metadata metadata) {
        return new SavableListResponse(status, savable, metadata);
    }

    @Nullable
    public final Integer getStatusCode() {
        return status;
    }

    @NotNull
    public final ArrayList<SavableItem> getSavableList() {
        // Same list reference as getSavables.
        return savables;
    }

    @Nullable
    public final Metadata getMetadataValue() {
        return metadata;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof SavableListResponse) {
                SavableListResponse that = (SavableListResponse) other;
                if (Intrinsics.areEqual(status, that.status) && Intrinsics.areEqual(savables, that.savables) && Intrinsics.areEqual(metadata, that.metadata)) {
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
        // Example: null status, a list hashing to 1 and null metadata give (0*31 + 1)*31 + 0 = 31.
        int hash = (status != null ? status.hashCode() : 0) * 31;
        hash = (hash + (savables != null ? savables.hashCode() : 0)) * 31;
        return hash + (metadata != null ? metadata.hashCode() : 0);
    }
}
