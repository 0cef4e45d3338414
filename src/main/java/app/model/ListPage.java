/*
 * Maps a JSON page of Items under "data", with its Metadata under "metadata"; either may be absent
 * in the JSON and then stays null. toString serializes the page back to JSON.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListPage {
   @Expose
   @SerializedName("data")
   @Nullable
   public List<Item> items;
   @Expose
   @SerializedName("metadata")
   @Nullable
   public Metadata metadata;

   @Nullable
   public final List<Item> getItems() {
      return this.items;
   }

   @Nullable
   public final Metadata getMetadata() {
      return this.metadata;
   }

   @Override
   @NotNull
   public String toString() {
      // Plain Gson ignores the @Expose marks, so all non-transient fields are written, and null
      // ones are left out.
      return new Gson().toJson(this);
   }

   public final void setItems(@Nullable List<Item> items) {
      this.items = items;
   }

   public final void setMetadata(@Nullable Metadata metadata) {
      this.metadata = metadata;
   }
}
