package app.android.ext;

import android.animation.Animator;

import q.q2.t.i0;
import q.y1;

public final class AnimatorExtensionsKt {
public static final void configureAnimator(@v.e.b.d Animator $receiver, @v.e.b.d q.q2.s.l_2<? super AnimatorCallbacks, y1> init) {
   i0.f($receiver, "$receiver");
   i0.f(init, "init");
   AnimatorCallbacks callbacks = new AnimatorCallbacks();
   init.b(callbacks);
   // addListener adds to existing listeners; each call attaches another callbacks object.
   $receiver.addListener(callbacks);
}
}
