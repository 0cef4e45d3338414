/*
 * Builds an AnimatorCallbacks from a caller-supplied block and adds it to an animator.
 */
package app.android.ext;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AnimatorExtensionsKt {
public static final void configureAnimator(@NotNull Animator animator, @NotNull Function1<? super AnimatorCallbacks, Unit> init) {
   Intrinsics.checkParameterIsNotNull(animator, "$receiver");
   Intrinsics.checkParameterIsNotNull(init, "init");
   AnimatorCallbacks callbacks = new AnimatorCallbacks();
   init.invoke(callbacks);
   // addListener keeps earlier listeners, so each call to this function adds another set of
   // callbacks rather than replacing one.
   animator.addListener(callbacks);
}
}
