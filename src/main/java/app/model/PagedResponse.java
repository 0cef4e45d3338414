/*
 * Holds one page of Users with an int status and pagination Metadata, mapped from the JSON keys
 * status, data and metadata. It behaves as a value: equals and hashCode combine all three fields,
 * and copy builds a fresh instance. copy$default and the mask constructor both fill in omitted
 * arguments by bit, but they differ. The constructor turns masked arguments into null, while
 * copy$default takes them from a source instance.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PagedResponse {
   @Expose
   @SerializedName("status")
   public int status;
   @Expose
   @SerializedName("data")
   @Nullable
   public List<User> data;
   @Expose
   @SerializedName("metadata")
   @Nullable
   public Metadata metadata;

   public final void setStatus(int status) {
      this.status = status;
   }

   @Nullable
   public final List<User> getData() {
      return this.data;
   }

   @Nullable
   public final Metadata getMetadata() {
      return this.metadata;
   }

   public final int getStatus() {
      return this.status;
   }

   public PagedResponse(int status, @Nullable List<User> data, @Nullable Metadata metadata) {
      this.status = status;
      this.data = data;
      this.metadata = metadata;
   }

   // Default-argument constructor: mask bits 2 and 4 leave data and metadata null
   public PagedResponse(int status, List<User> data, Metadata metadata, int defaultMask, DefaultConstructorMarker marker) {
      // Example: mask 6 (2|4) gives the given status with data and metadata both null. Bit 1 has
      // no effect here, since status is always passed through.
      this(status, (defaultMask & 2) != 0 ? null : data, (defaultMask & 4) != 0 ? null : metadata);
   }

   public final void setData(@Nullable List<User> data) {
      this.data = data;
   }

   public final void setMetadata(@Nullable Metadata metadata) {
      this.metadata = metadata;
   }

   // Copy with default arguments: set mask bits take the values of the source
   public static PagedResponse copy$default(PagedResponse source, int status, List<User> data, Metadata metadata, int defaultMask, Object marker) {
      // Bits 1, 2 and 4 pick status, data and metadata; for example, mask 5 keeps the passed data
      // but takes status and metadata from the source.
      if ((defaultMask & 1) != 0) {
         status = source.status;
      }

      if ((defaultMask & 2) != 0) {
         data = source.data;
      }

      if ((defaultMask & 4) != 0) {
         metadata = source.metadata;
      }

      return source.copy(status, data, metadata);
   }

   public final int component1() {
      return this.status;
   }

   @Nullable
   public final List<User> component2() {
      return this.data;
   }

   @Nullable
   public final Metadata component3() {
      return this.metadata;
   }

   @NotNull
   public final PagedResponse copy(int status, @Nullable List<User> data, @Nullable Metadata metadata) {
      return new PagedResponse(status, data, metadata);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof PagedResponse) {
            PagedResponse response = (PagedResponse)other;
            if (this.status == response.status && Intrinsics.areEqual(this.data, response.data) && Intrinsics.areEqual(this.metadata, response.metadata)) {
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
      // The result is (status*31 + dataHash)*31 + metadataHash; for example, status 1 with both
      // fields null gives (31+0)*31+0 = 961.
      int result = this.status * 31;
      int dataHash = 0;
      if (this.data != null) {
         dataHash = this.data.hashCode();
      }

      result = (result + dataHash) * 31;
      int metadataHash = 0;
      if (this.metadata != null) {
         metadataHash = this.metadata.hashCode();
      }

      return result + metadataHash;
   }

   @Override
   @NotNull
   public String toString() {
      return new Gson().toJson(this);
   }
}
