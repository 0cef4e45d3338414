/*
 * Models a JSON reply holding an integer status and a GigFluentData object under "data", plus the
 * inherited message and error. Gson fills it by serialized names, and the constructor and copy
 * build it directly. Equality and hashing cover status and data only.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfileResponse extends ResponseBase {
    /**
     * Primitive, so a reply without "status" leaves 0 here.
     */
    @Expose
    @SerializedName("status")
    public int status;
    @Expose
    @SerializedName("data")
    @NotNull
    public GigFluentData data;

    public final void setStatus(int status) {
        this.status = status;
    }

    @NotNull
    public final GigFluentData getData(){
        return data;
    }

    public final int getStatus() {
        return status;
    }



    @Override
    @NotNull
    public String toString() {
        // Plain Gson output includes the inherited message and error next to status and data.
        return new Gson().toJson(this);
    }

    public final void setData(@NotNull GigFluentData data) {
        this.data = data;
    }

    public ProfileResponse(int status, @NotNull GigFluentData data) {
        this.status = status;
         this.data = data;
    }

    /**
     * Bit 1 keeps the old status and bit 2 the old data. For example, mask 2 with status 500
     * yields status 500 sharing the same data object.
     */
    public static ProfileResponse copy$default(ProfileResponse response, int status, GigFluentData data, int mask, Object marker) {
        return response.copy((mask & 1) != 0 ? response.status : status, (mask & 2) != 0 ? response.data : data);
    }

    @NotNull
    public final ProfileResponse copy(int status, @NotNull GigFluentData data) {
        return new ProfileResponse(status, data);
    }

    /**
     * Same field as getStatus. getDataValue likewise mirrors getData.
     */
    public final int getStatusCode() {
        return status;
    }

    @NotNull
    public final GigFluentData getDataValue() {
        return data;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ProfileResponse) {
                ProfileResponse that = (ProfileResponse) other;
                if (status == that.status && Intrinsics.areEqual(data, that.data)) {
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
        // Example: status 1 and null data give 1*31 + 0 = 31.
        int hash = Integer.hashCode(status) * 31;
        return hash + (data != null ? data.hashCode() : 0);
    }
}
