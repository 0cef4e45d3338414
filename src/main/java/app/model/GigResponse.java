/*
 * Models a JSON reply with a nullable Integer status and a single gig item under "data", plus the
 * inherited message and error. Instances come from Gson or from the constructor and copy. Equality
 * and hashing use status and gig only and ignore message and error.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GigResponse extends ResponseBase {

    /**
     * Boxed, so a missing or null "status" stays null instead of becoming 0. Callers must
     * null-check before unboxing.
     */
    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("data")
    @NotNull
    public GigItem gig;

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    @NotNull
    public final GigItem getGig() {
        return gig;
    }

    @Nullable
    public final Integer getStatusValue() {
        return status;
    }


    @Override
    @NotNull
    public String toString() {
        // Serializes all fields, inherited ones included. With default settings, a null status is
        // omitted from the output.
        return new Gson().toJson(this);
    }

    public final void setGig(@NotNull GigItem gig) {
        this.gig = gig;
    }

    public GigResponse(@Nullable Integer status, @NotNull GigItem gig) {
        this.status = status;
        this.gig = gig;
    }

    /**
     * Bit 1 keeps response's status and bit 2 keeps its gig; clear bits take the argument. For
     * example, mask 1 with a new gig carries the old status onto the new gig.
     */
    public static GigResponse copy$default(GigResponse response, Integer status, GigItem gig, int mask, Object marker) {
        return response.copy((mask & 1) != 0 ? response.status : status, (mask & 2) != 0 ? response.gig : gig);
    }

    @NotNull
    public final GigResponse copy(@Nullable Integer status, @NotNull GigItem gig) {
        return new GigResponse(status, gig);
    }

    @Nullable
    public final Integer getStatusCode() {
        return status;
    }

    @NotNull
    public final GigItem getGigValue() {
        return gig;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof GigResponse) {
                GigResponse that = (GigResponse) other;
                // A null status equals only another null status. Otherwise Integer.equals compares
                // the values.
                if (Intrinsics.areEqual(status, that.status) && Intrinsics.areEqual(gig, that.gig)) {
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
        // A null field adds 0, so a null status with a null gig hashes to 0, and status 5 with a
        // null gig gives 155.
        int hash = (status != null ? status.hashCode() : 0) * 31;
        return hash + (gig != null ? gig.hashCode() : 0);
    }
}
