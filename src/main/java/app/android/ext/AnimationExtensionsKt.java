package app.android.ext;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import q.q2.t.i0;
import q.y1;

public final class AnimationExtensionsKt {
/**
 * The application context is used so the loaded animation holds no reference to an Activity
 * context.
 */
public static final Animation createAnimation(@v.e.b.d Context $receiver, @f.b.a int animId) {
   i0.f($receiver, "$receiver");
   return AnimationUtils.loadAnimation($receiver.getApplicationContext(), animId);
}

public static final void configureAnimation(@v.e.b.d Animation $receiver, @v.e.b.d q.q2.s.l_2<? super AnimationCallbacks, y1> init) {
   i0.f($receiver, "$receiver");
   i0.f(init, "init");
   AnimationCallbacks callbacks = new AnimationCallbacks();
   // init fills the callbacks before they are attached, so no event can fire on a half-set
   // listener.
   init.b(callbacks);
   // This replaces any listener the animation already had.
   $receiver.setAnimationListener(callbacks);
}
}
