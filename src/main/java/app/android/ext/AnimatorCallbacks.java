/*
 * Adapts Animator.AnimatorListener to four optional Kotlin function values, one each for start,
 * end, repeat and cancel. Setters store a function, rejecting null with an exception, and each
 * listener method forwards the animator to its stored function or does nothing when none is set. A
 * second call to the same setter replaces the first function.
 */
package app.android.ext;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnimatorCallbacks implements Animator.AnimatorListener {
   public Function1<? super Animator, Unit> onRepeat;
   public Function1<? super Animator, Unit> onEnd;
   public Function1<? super Animator, Unit> onStart;
   /**
    * For a cancelled animator the framework calls onAnimationCancel and then onAnimationEnd, so a
    * function set here should not assume the end handler is skipped.
    */
   public Function1<? super Animator, Unit> onCancel;

   public final void setOnCancel(@NotNull Function1<? super Animator, Unit> listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.onCancel = listener;
   }

   public final void setOnEnd(@NotNull Function1<? super Animator, Unit> listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.onEnd = listener;
   }

   public final void setOnRepeat(@NotNull Function1<? super Animator, Unit> listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.onRepeat = listener;
   }

   public final void setOnStart(@NotNull Function1<? super Animator, Unit> listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.onStart = listener;
   }

   @Override
   public void onAnimationCancel(@Nullable Animator animation) {
      // Copied to a local so the value tested for null is the one invoked.
      Function1<? super Animator, Unit> listener = this.onCancel;
      if (listener != null) {
         listener.invoke(animation);
      }

   }

   @Override
   public void onAnimationEnd(@Nullable Animator animation) {
      Function1<? super Animator, Unit> listener = this.onEnd;
      if (listener != null) {
         listener.invoke(animation);
      }

   }

   @Override
   public void onAnimationRepeat(@Nullable Animator animation) {
      Function1<? super Animator, Unit> listener = this.onRepeat;
      if (listener != null) {
         listener.invoke(animation);
      }

   }

   @Override
   public void onAnimationStart(@Nullable Animator animation) {
      Function1<? super Animator, Unit> listener = this.onStart;
      if (listener != null) {
         listener.invoke(animation);
      }

   }
}
