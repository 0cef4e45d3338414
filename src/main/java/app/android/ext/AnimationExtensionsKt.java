/*
 * Loads view animations from resources and attaches an AnimationCallbacks object filled in by a
 * caller-supplied block.
 */
package app.android.ext;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.AnimRes;
import org.jetbrains.annotations.NotNull;

public final class AnimationExtensionsKt {
public static final Animation createAnimation(@NotNull Context context, @AnimRes int animId) {
   Intrinsics.checkParameterIsNotNull(context, "$receiver");
   // Loads through the application context rather than the context passed in.
   return AnimationUtils.loadAnimation(context.getApplicationContext(), animId);
}

public static final void configureAnimation(@NotNull Animation animation, @NotNull Function1<? super AnimationCallbacks, Unit> init) {
   Intrinsics.checkParameterIsNotNull(animation, "$receiver");
   Intrinsics.checkParameterIsNotNull(init, "init");
   AnimationCallbacks callbacks = new AnimationCallbacks();
   // The block fills the fresh callbacks before they are attached; setAnimationListener replaces
   // any listener set earlier on this animation.
   init.invoke(callbacks);
   animation.setAnimationListener(callbacks);
}
}
