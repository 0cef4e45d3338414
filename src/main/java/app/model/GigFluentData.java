/*
 * Pairs a GigItem with a User held in the field named fluent, and Gson reads and writes them under
 * the keys "gig" and "fluent". The constructor, setters and copy pass each argument through
 * Intrinsics.checkParameterIsNotNull, which throws on null. Because the fields are public, Gson or
 * direct assignment can still leave them null. Value equality and hashing cover both fields, so
 * two instances holding equal gig and fluent values are interchangeable as map or set keys.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GigFluentData {

    @Expose
    @SerializedName(value = "gig")
    @NotNull
    public GigItem gig;

    @Expose
    @SerializedName("fluent")
    @NotNull
    public User fluent;


    public final void setGig(@NotNull GigItem gig) {
        // The string "<set-?>" is only the parameter name reported in the exception message when
        // null is passed.
        Intrinsics.checkParameterIsNotNull(gig, "<set-?>");
        this.gig = gig;
    }

    @NotNull
    public final User getFluent() {
        return this.fluent;
    }

    public final void setFluent(@NotNull User fluent) {
        Intrinsics.checkParameterIsNotNull(fluent, "<set-?>");
        this.fluent = fluent;
    }

    public GigFluentData(@NotNull GigItem gig, @NotNull User fluent) {
        Intrinsics.checkParameterIsNotNull(gig, "gig");
        Intrinsics.checkParameterIsNotNull(fluent, "fluent");
        this.gig = gig;
        this.fluent = fluent;
    }

    @NotNull
    public final GigItem getGig() {
        return this.gig;
    }

    @NotNull
    public final GigItem component1() {
        return this.gig;
    }

    @NotNull
    public final User component2() {
        return this.fluent;
    }

    @NotNull
    public final GigFluentData copy(@NotNull GigItem gig, @NotNull User fluent) {
        Intrinsics.checkParameterIsNotNull(gig, "gig");
        Intrinsics.checkParameterIsNotNull(fluent, "fluent");
        return new GigFluentData(gig, fluent);
    }

    /**
     * Each set bit in mask keeps the existing value instead of the argument: bit 1 keeps gig and
     * bit 2 keeps fluent. For example, mask 2 with a new gig yields a copy with the new gig and
     * the old fluent.
     */
    public static GigFluentData copy$default(GigFluentData data, GigItem gig, User fluent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            gig = data.gig;
        }

        if ((mask & 2) != 0) {
            fluent = data.fluent;
        }

        return data.copy(gig, fluent);
    }

    @Override
    @NotNull
    public String toString() {
        return "Data(gig=" + this.gig + ", fluent=" + this.fluent + ")";
    }

    @Override
    public int hashCode() {
        // A field that is null contributes 0. For example, gig hash 2 and fluent hash 5 give 2 *
        // 31 + 5 = 67.
        int result = (this.gig != null ? this.gig.hashCode() : 0) * 31;
        return result + (this.fluent != null ? this.fluent.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal at once. Otherwise the other object must be a GigFluentData
        // whose fields both match through Intrinsics.areEqual, which also treats two nulls as
        // equal.
        if (this != other) {
            if (other instanceof GigFluentData) {
                GigFluentData data = (GigFluentData)other;
                if (Intrinsics.areEqual(this.gig, data.gig) && Intrinsics.areEqual(this.fluent, data.fluent)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
