package app.android.ext;

import android.view.animation.Animation;

import q.q2.t.i0;
import q.y1;

/**
 * Adapts Animation.AnimationListener to optional per-event lambdas; any event whose lambda was
 * never set is ignored.
 */
public final class AnimationCallbacks implements Animation.AnimationListener {
   public q.q2.s.l_2<? super Animation, y1> onRepeat;
   public q.q2.s.l_2<? super Animation, y1> onEnd;
   public q.q2.s.l_2<? super Animation, y1> onStart;

   /**
    * Each setter replaces the previous lambda, so only the last one set for an event is called.
    */
   public final void setOnEnd(@v.e.b.d q.q2.s.l_2<? super Animation, y1> listener) {
      i0.f(listener, "listener");
      this.onEnd = listener;
   }

   public final void setOnRepeat(@v.e.b.d q.q2.s.l_2<? super Animation, y1> listener) {
      i0.f(listener, "listener");
      this.onRepeat = listener;
   }

   public final void setOnStart(@v.e.b.d q.q2.s.l_2<? super Animation, y1> listener) {
      i0.f(listener, "listener");
      this.onStart = listener;
   }

   @Override
   public void onAnimationEnd(@v.e.b.e_2 Animation animation) {
      // Reading the field into a local first keeps the null check and the call on the same lambda.
      q.q2.s.l_2<? super Animation, y1> listener = this.onEnd;
      if (listener != null) {
         // The lambda's result is discarded; only its side effects matter.
         y1 result = listener.b(animation);
      }

   }

   @Override
   public void onAnimationRepeat(@v.e.b.e_2 Animation animation) {
      q.q2.s.l_2<? super Animation, y1> listener = this.onRepeat;
      if (listener != null) {
         y1 result = listener.b(animation);
      }

   }

   @Override
   public void onAnimationStart(@v.e.b.e_2 Animation animation) {
      q.q2.s.l_2<? super Animation, y1> listener = this.onStart;
      if (listener != null) {
         y1 result = listener.b(animation);
      }

   }
}
