/*
 * Adapts Animation.AnimationListener to three optional Kotlin function values, one per event. A
 * setter stores a function in its field, and the matching listener method later passes the
 * animation to it, doing nothing for an event whose function is still unset. Calling a setter
 * again replaces the earlier function.
 */
package app.android.ext;

import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnimationCallbacks implements Animation.AnimationListener {
   /**
    * Null until set; the fields are public, so they can also be assigned directly, including back
    * to null.
    */
   public Function1<? super Animation, Unit> onRepeat;
   public Function1<? super Animation, Unit> onEnd;
   public Function1<? super Animation, Unit> onStart;

   /**
    * Rejects a null listener with an exception before storing it.
    */
   public final void setOnEnd(@NotNull Function1<? super Animation, Unit> listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.onEnd = listener;
   }

   public final void setOnRepeat(@NotNull Function1<? super Animation, Unit> listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.onRepeat = listener;
   }

   public final void setOnStart(@NotNull Function1<? super Animation, Unit> listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.onStart = listener;
   }

   @Override
   public void onAnimationEnd(@Nullable Animation animation) {
      // Read into a local once so the value checked for null is the same one invoked.
      Function1<? super Animation, Unit> listener = this.onEnd;
      if (listener != null) {
         listener.invoke(animation);
      }

   }

   @Override
   public void onAnimationRepeat(@Nullable Animation animation) {
      Function1<? super Animation, Unit> listener = this.onRepeat;
      if (listener != null) {
         listener.invoke(animation);
      }

   }

   @Override
   public void onAnimationStart(@Nullable Animation animation) {
      Function1<? super Animation, Unit> listener = this.onStart;
      if (listener != null) {
         listener.invoke(animation);
      }

   }
}
