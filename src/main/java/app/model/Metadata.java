package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Wraps the "pagination" block of a paged response; pagination is null when the block is absent.
 */
public final class Metadata {
   @Expose
   @SerializedName("pagination")
   @Nullable
   public Metadata.Pagination pagination;

   @Nullable
   public final Metadata.Pagination getPagination() {
      return this.pagination;
   }

   public final void setPagination(@Nullable Metadata.Pagination pagination) {
      this.pagination = pagination;
   }



   /**
    * A static nested class, made without an enclosing Metadata. Missing JSON keys leave the int
    * fields at 0, which cannot be told apart from a real zero page or count.
    */
   public static final class Pagination {
      @Expose
      @SerializedName("previous_page")
      public int previousPage;
      @Expose
      @SerializedName("next_page")
      public int nextPage;
      @Expose
      @SerializedName("totals_user")
      public int totalsUser;
      @Expose
      @SerializedName("total")
      public int total;

      public final int getNextPage() {
         return this.nextPage;
      }

      public final int getPreviousPage() {
         return this.previousPage;
      }

      public final int getTotal() {
         return this.total;
      }

      public final int getTotalsUser() {
         return this.totalsUser;
      }
   }
}
