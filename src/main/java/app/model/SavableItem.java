package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import q.q2.t.i0;
import v.e.b.d;
import v.e.b.e_2;

/**
 * Value class whose equals, hashCode, toString and copy all list the same eight fields, so adding
 * one means changing all four.
 */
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
    @d
    public String createdAt;

    @SerializedName("updated_at")
    @Expose
    @d
    public String updatedAt;

    /**
     * The only field kept as a plain Object; it may be null, and equals and hashCode both handle
     * that case.
     */
    @SerializedName("deleted_at")
    @Expose
    @e_2
    public Object deletedAt;

    @SerializedName("type")
    @Expose
    @d
    public String type;

    @SerializedName("savable")
    @Expose
    @d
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
     * The parameter is named id, but the value goes into createdAt; the same holds for the setters
     * that follow.
     */
    public final void setCreatedAt(@d String id) {
        i0.f(id, "<set-?>");
        this.createdAt = id;
    }

    public final void setType(@d String id) {
        i0.f(id, "<set-?>");
        this.type = id;
    }

    public final void setUpdatedAt(@d String id) {
        i0.f(id, "<set-?>");
        this.updatedAt = id;
    }

    /**
     * No null check here, since deletedAt may be null, unlike the three string setters.
     */
    public final void setDeletedAt(@e_2 Object id) {
        this.deletedAt = id;
    }

    public final void setSavable(@d GigItem savable) {
        i0.f(savable, "<set-?>");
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

    @d
    public final String getCreatedAt() {
        return this.createdAt;
    }

    @d
    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    @e_2
    public final Object getDeletedAt() {
        return this.deletedAt;
    }

    @d
    public final String getType() {
        return this.type;
    }

    @d
    public final GigItem getSavable() {
        return this.savable;
    }

    /**
     * Only the four non-null references are checked; the int fields and the nullable deletedAt are
     * stored as given.
     */
    public SavableItem(int id, int savableId, int userId, @d String createdAt, @d String updatedAt, @e_2 Object deletedAt, @d String type, @d GigItem savable) {
        i0.f(createdAt, "createdAt");
        i0.f(updatedAt, "updatedAt");
        i0.f(type, "type");
        i0.f(savable, "savable");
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
     * These Value getters return the same fields as the plain getters.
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

    @d
    public final String getCreatedAtValue() {
        return this.createdAt;
    }

    @d
    public final String getUpdatedAtValue() {
        return this.updatedAt;
    }

    @e_2
    public final Object getDeletedAtValue() {
        return this.deletedAt;
    }

    @d
    public final String getTypeValue() {
        return this.type;
    }


    @d
    public final GigItem getSavableValue() {
        return this.savable;
    }

    //getter setter end


    @d
    public final SavableItem copy(int id, int savableId, int userId, @d String createdAt, @d String updatedAt, @e_2 Object deletedAt, @d String type, @d GigItem savable) {
        i0.f(createdAt, "createdAt");
        i0.f(updatedAt, "updatedAt");
        i0.f(type, "type");
        i0.f(savable, "savable");
        return new SavableItem(id, savableId, userId, createdAt, updatedAt, deletedAt, type, savable);
    }

    @Override
    public boolean equals(@e_2 Object other) {
        if (this != other) {
            if (other instanceof SavableItem) {
                // Compares fields in declaration order; the ints come first, which are cheaper to
                // test than the string and object fields.
                if (this.id == ((SavableItem) other).id && this.savableId == ((SavableItem) other).savableId && this.userId == ((SavableItem) other).userId && i0.a(this.createdAt, ((SavableItem) other).createdAt) && i0.a(this.updatedAt, ((SavableItem) other).updatedAt) && i0.a(this.deletedAt, ((SavableItem) other).deletedAt) && i0.a(this.type, ((SavableItem) other).type) && i0.a(this.savable, ((SavableItem) other).savable)) {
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
        // The three ints are folded in first, then each reference field, with null adding 0; for
        // example, a null type adds nothing before the final multiply.
        int result = ((Integer.hashCode(this.id) * 31 + Integer.hashCode(this.savableId)) * 31 + Integer.hashCode(this.userId)) * 31;
        result = (result + (this.createdAt != null ? this.createdAt.hashCode() : 0)) * 31;
        result = (result + (this.updatedAt != null ? this.updatedAt.hashCode() : 0)) * 31;
        result = (result + (this.deletedAt != null ? this.deletedAt.hashCode() : 0)) * 31;
        result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
        return result + (this.savable != null ? this.savable.hashCode() : 0);
    }

    @Override
    @d
    public String toString() {
        // The label says Savable rather than SavableItem.
        return "Savable(id=" + this.id + ", savableId=" + this.savableId + ", userId=" + this.userId + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", deletedAt=" + this.deletedAt + ", type=" + this.type + ", savable=" + this.savable + ")";
    }

 // Each set bit in mask keeps the source's value for the matching argument.
 public static SavableItem copy$default(SavableItem source, int id, int savableId, int userId, String createdAt, String updatedAt, Object deletedAt, String type, GigItem savable, int mask, Object unused) {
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

  // Goes through copy, so any unmasked non-null argument that is null fails the check there.
  return source.copy(id, savableId, userId, createdAt, updatedAt, deletedAt, type, savable);
 }
}
