package app.android.ext;

import android.graphics.Bitmap;

import q.q2.t.i0;

public final class BitmapExtensionsKt {
// Recycles the bitmap once the block is done, also when the block fails.
public static final <T extends Bitmap, R> R useAndRecycle(T $receiver, @v.e.b.d q.q2.s.l_2<? super T, ? extends R> block) {
   i0.f(block, "block");

   // Marks that the catch already recycled, so finally does not recycle a second time.
   boolean recycled = false;
   R result;
   try {
      result = block.b($receiver);
   } catch (Exception e) {
      recycled = true;
      if ($receiver != null) {
         try {
            // A failure while recycling is swallowed so the block's own exception is the one
            // rethrown.
            $receiver.recycle();
         } catch (Exception ignored) {
         }
      }
      throw e;
   } finally {
      if (!recycled && $receiver != null) {
         // Runs only on normal return; the bitmap must not be used after this returns.
         $receiver.recycle();
      }

   }

   return result;
}
}
