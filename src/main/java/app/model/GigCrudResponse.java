/*
 * Holds a nullable status and a Post (JSON "data") on top of ResponseBase, and behaves as a value
 * over those two fields. copy builds a new instance from the given values. copy$default first
 * fills in, from a source instance, each field whose mask bit is set, then calls copy. equals and
 * hashCode compare only status and gig, not the inherited fields.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GigCrudResponse extends ResponseBase {
   @Expose
   @SerializedName("status")
   @Nullable
   public Integer status;
   @Expose
   @SerializedName("data")
   @NotNull
   public Post gig;

   public final void setStatus(@Nullable Integer status) {
      this.status = status;
   }

   @NotNull
   public final Post getGig() {
      return this.gig;
   }

   public GigCrudResponse(@Nullable Integer status, @NotNull Post post) {
      super();
      this.status = status;
      this.gig = post;
   }

   @Nullable
   public final Integer getStatus() {
      return this.status;
   }

   @Override
   @NotNull
   public String toString() {
      return "ResponseGigCrud(status=" + this.status + ", message=" + this.message + ", gig=" + this.gig + ')';
   }

   public final void setGig(@NotNull Post gig) {
      this.gig = gig;
   }

   // Copy with default arguments: set mask bits take the values of the source
   public static GigCrudResponse copy$default(GigCrudResponse source, Integer status, Post gig, int defaultMask, Object marker) {
      // Bit 1 selects status and bit 2 selects gig; for example, mask 2 keeps the passed status
      // and takes the source's gig. The marker argument is not read.
      if ((defaultMask & 1) != 0) {
         status = source.status;
      }

      if ((defaultMask & 2) != 0) {
         gig = source.gig;
      }

      return source.copy(status, gig);
   }

   @NotNull
   public final GigCrudResponse copy(@Nullable Integer status, @NotNull Post post) {
      return new GigCrudResponse(status, post);
   }

   @Nullable
   public final Integer component1() {
      return this.status;
   }

   @NotNull
   public final Post component2() {
      return this.gig;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof GigCrudResponse) {
            GigCrudResponse response = (GigCrudResponse)other;
            // Intrinsics.areEqual treats two nulls as equal, so two responses that both have a
            // null status can still match.
            if (Intrinsics.areEqual(this.status, response.status) && Intrinsics.areEqual(this.gig, response.gig)) {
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
      int statusHash = this.status != null ? this.status.hashCode() : 0;
      int gigHash = 0;
      if (this.gig != null) {
         gigHash = this.gig.hashCode();
      }

      // Example: status 200 (hash 200) with a gig hashing to 5 gives 5 + 200*31 = 6205; a null
      // field contributes 0.
      return gigHash + statusHash * 31;
   }
}
