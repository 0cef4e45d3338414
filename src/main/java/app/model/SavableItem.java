/*
 * Value type for one saved entry: its ids, the user, creation, update and deletion times, a type
 * text and the saved GigItem, each mapped to its JSON key for Gson. The constructor, the setters
 * and copy reject null for the four @NotNull reference fields; deletedAt alone may be null and is
 * typed Object. equals and hashCode cover all eight fields, and copy$default builds a new entry
 * keeping the fields picked by a bit mask.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SavableItem {

    @SerializedName("id")
    @Expose
    public int id;

    @SerializedName("savable_id")
    @Expose
    public int savableId;

    @SerializedName("user_id")
    @Expose
    public int userId;

    @SerializedName("created_at")
    @Expose
    @NotNull
    public String createdAt;

    @SerializedName("updated_at")
    @Expose
    @NotNull
    public String updatedAt;

    /**
     * Typed Object, so Gson stores whatever JSON value appears: null, a String, a Double for a
     * number or a map for an object.
     */
    @SerializedName("deleted_at")
    @Expose
    @Nullable
    public Object deletedAt;

    @SerializedName("type")
    @Expose
    @NotNull
    public String type;

    /**
     * Equality and hashing of this entry depend on GigItem's own equals and hashCode.
     */
    @SerializedName("savable")
    @Expose
    @NotNull
    public GigItem savable;

    //start of getter setter
    public final void setId(int id) {
        this.id = id;
    }

    public final void setSavableId(int savableId) {
        this.savableId = savableId;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The parameter is named id but holds the creation time; setType and setUpdatedAt follow the
     * same pattern.
     */
    public final void setCreatedAt(@NotNull String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.createdAt = id;
    }

    public final void setType(@NotNull String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.type = id;
    }

    public final void setUpdatedAt(@NotNull String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.updatedAt = id;
    }

    public final void setDeletedAt(@Nullable Object id) {
        this.deletedAt = id;
    }

    public final void setSavable(@NotNull GigItem savable) {
        Intrinsics.checkParameterIsNotNull(savable, "<set-?>");
        this.savable = savable;
    }

    public final int getId() {
        return this.id;
    }

    public final int getSavableId() {
        return this.savableId;
    }

    public final int getUserId() {
        return this.userId;
    }

    @NotNull
    public final String getCreatedAt() {
        return this.createdAt;
    }

    @NotNull
    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    @Nullable
    public final Object getDeletedAt() {
        return this.deletedAt;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final GigItem getSavable() {
        return this.savable;
    }

    public SavableItem(int id, int savableId, int userId, @NotNull String createdAt, @NotNull String updatedAt, @Nullable Object deletedAt, @NotNull String type, @NotNull GigItem savable) {
        Intrinsics.checkParameterIsNotNull(createdAt, "createdAt");
        Intrinsics.checkParameterIsNotNull(updatedAt, "updatedAt");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(savable, "savable");
        this.id = id;
        this.savableId = savableId;
        this.userId = userId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.type = type;
        this.savable = savable;
    }

    /**
     * The ...Value getters return the same fields as the plain getters above.
     */
    public final int getIdValue() {
        return this.id;
    }

    public final int getSavableIdValue() {
        return this.savableId;
    }

    public final int getUserIdValue() {
        return this.userId;
    }

    @NotNull
    public final String getCreatedAtValue() {
        return this.createdAt;
    }

    @NotNull
    public final String getUpdatedAtValue() {
        return this.updatedAt;
    }

    @Nullable
    public final Object getDeletedAtValue() {
        return this.deletedAt;
    }

    @NotNull
    public final String getTypeValue() {
        return this.type;
    }


    @NotNull
    public final GigItem getSavableValue() {
        return this.savable;
    }

    //getter setter end


    @NotNull
    public final SavableItem copy(int id, int savableId, int userId, @NotNull String createdAt, @NotNull String updatedAt, @Nullable Object deletedAt, @NotNull String type, @NotNull GigItem savable) {
        Intrinsics.checkParameterIsNotNull(createdAt, "createdAt");
        Intrinsics.checkParameterIsNotNull(updatedAt, "updatedAt");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(savable, "savable");
        // The new entry holds the same savable and deletedAt objects the caller passed; nothing is
        // copied.
        return new SavableItem(id, savableId, userId, createdAt, updatedAt, deletedAt, type, savable);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity gives true at once; otherwise all eight fields must match, the three ints
        // compared by == and the rest by areEqual, which treats two nulls as equal.
        if (this != other) {
            if (other instanceof SavableItem) {
                if (this.id == ((SavableItem) other).id && this.savableId == ((SavableItem) other).savableId && this.userId == ((SavableItem) other).userId && Intrinsics.areEqual(this.createdAt, ((SavableItem) other).createdAt) && Intrinsics.areEqual(this.updatedAt, ((SavableItem) other).updatedAt) && Intrinsics.areEqual(this.deletedAt, ((SavableItem) other).deletedAt) && Intrinsics.areEqual(this.type, ((SavableItem) other).type) && Intrinsics.areEqual(this.savable, ((SavableItem) other).savable)) {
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
        // Seeds with the three ints, multiplying by 31 after each. Example: id 1, savableId 2,
        // userId 3 give ((1*31 + 2)*31 + 3)*31 = 1026*31 = 31806.
        int result = ((Integer.hashCode(this.id) * 31 + Integer.hashCode(this.savableId)) * 31 + Integer.hashCode(this.userId)) * 31;
        result = (result + (this.createdAt != null ? this.createdAt.hashCode() : 0)) * 31;
        result = (result + (this.updatedAt != null ? this.updatedAt.hashCode() : 0)) * 31;
        // A null deletedAt adds 0, like any other null field.
        result = (result + (this.deletedAt != null ? this.deletedAt.hashCode() : 0)) * 31;
        result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
        return result + (this.savable != null ? this.savable.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Labels the text Savable rather than with the class name, and prints savable through its
        // own toString.
        return "Savable(id=" + this.id + ", savableId=" + this.savableId + ", userId=" + this.userId + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", deletedAt=" + this.deletedAt + ", type=" + this.type + ", savable=" + this.savable + ")";
    }

 // Each set bit in mask keeps the source's value for the matching argument.
 public static SavableItem copy$default(SavableItem source, int id, int savableId, int userId, String createdAt, String updatedAt, Object deletedAt, String type, GigItem savable, int mask, Object unused) {
  // Bit 1 is id, and each doubling moves one argument along, up to 128 for savable. Example: mask
  // 254 keeps every field from the source except id, which comes from the arguments; the last
  // parameter is never read.
  if ((mask & 1) != 0) {
   id = source.id;
  }

  if ((mask & 2) != 0) {
   savableId = source.savableId;
  }

  if ((mask & 4) != 0) {
   userId = source.userId;
  }

  if ((mask & 8) != 0) {
   createdAt = source.createdAt;
  }

  if ((mask & 16) != 0) {
   updatedAt = source.updatedAt;
  }

  if ((mask & 32) != 0) {
   deletedAt = source.deletedAt;
  }

  if ((mask & 64) != 0) {
   type = source.type;
  }

  if ((mask & 128) != 0) {
   savable = source.savable;
  }

  // Passes through copy, so a null in a kept or passed @NotNull field still throws.
  return source.copy(id, savableId, userId, createdAt, updatedAt, deletedAt, type, savable);
 }
}
