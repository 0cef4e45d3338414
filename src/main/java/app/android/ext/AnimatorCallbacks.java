package app.android.ext;

import android.animation.Animator;

import q.q2.t.i0;
import q.y1;

/**
 * Adapts Animator.AnimatorListener to optional per-event lambdas; events with no lambda set do
 * nothing.
 */
public final class AnimatorCallbacks implements Animator.AnimatorListener {
   public q.q2.s.l_2<? super Animator, y1> onRepeat;
   public q.q2.s.l_2<? super Animator, y1> onEnd;
   public q.q2.s.l_2<? super Animator, y1> onStart;
   public q.q2.s.l_2<? super Animator, y1> onCancel;

   /**
    * Setting again overwrites, so only one lambda per event is kept.
    */
   public final void setOnCancel(@v.e.b.d q.q2.s.l_2<? super Animator, y1> listener) {
      i0.f(listener, "listener");
      this.onCancel = listener;
   }

   public final void setOnEnd(@v.e.b.d q.q2.s.l_2<? super Animator, y1> listener) {
      i0.f(listener, "listener");
      this.onEnd = listener;
   }

   public final void setOnRepeat(@v.e.b.d q.q2.s.l_2<? super Animator, y1> listener) {
      i0.f(listener, "listener");
      this.onRepeat = listener;
   }

   public final void setOnStart(@v.e.b.d q.q2.s.l_2<? super Animator, y1> listener) {
      i0.f(listener, "listener");
      this.onStart = listener;
   }

   @Override
   public void onAnimationCancel(@v.e.b.e_2 Animator animation) {
      // Copying to a local keeps the checked value and the invoked value the same even if the
      // field is reassigned meanwhile.
      q.q2.s.l_2<? super Animator, y1> listener = this.onCancel;
      if (listener != null) {
         y1 result = listener.b(animation);
      }

   }

   @Override
   public void onAnimationEnd(@v.e.b.e_2 Animator animation) {
      // Android calls onAnimationEnd after onAnimationCancel too, so a cancelled animator reaches
      // both lambdas.
      q.q2.s.l_2<? super Animator, y1> listener = this.onEnd;
      if (listener != null) {
         y1 result = listener.b(animation);
      }

   }

   @Override
   public void onAnimationRepeat(@v.e.b.e_2 Animator animation) {
      q.q2.s.l_2<? super Animator, y1> listener = this.onRepeat;
      if (listener != null) {
         y1 result = listener.b(animation);
      }

   }

   @Override
   public void onAnimationStart(@v.e.b.e_2 Animator animation) {
      q.q2.s.l_2<? super Animator, y1> listener = this.onStart;
      if (listener != null) {
         y1 result = listener.b(animation);
      }

   }
}
