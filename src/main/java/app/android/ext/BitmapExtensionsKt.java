/*
 * Runs a block on a bitmap and recycles the bitmap afterward, returning the block's result.
 */
package app.android.ext;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BitmapExtensionsKt {
// Recycles the bitmap once the block is done, also when the block fails.
public static final <T extends Bitmap, R> R useAndRecycle(T bitmap, @NotNull Function1<? super T, ? extends R> block) {
   Intrinsics.checkParameterIsNotNull(block, "block");

   boolean recycled = false;
   R result;
   try {
      result = block.invoke(bitmap);
   } catch (Exception e) {
      // Set first so the finally block does not recycle the bitmap a second time.
      recycled = true;
      if (bitmap != null) {
         // Swallowed so the block's own exception is the one rethrown.
         try {
            bitmap.recycle();
         } catch (Exception ignored) {
         }
      }
      throw e;
   } finally {
      // Reached on success and for throwables that are not Exceptions; a null bitmap is never
      // recycled.
      if (!recycled && bitmap != null) {
         bitmap.recycle();
      }

   }

   return result;
}
}
