/*
 * Serves as the shared reason callback for profile reports. It accepts the chosen reason string
 * through acceptReason, which ignores it, and returns Unit.
 */
package ai.norbero.fluents.main.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

/**
 * The arity of 1 passed to Lambda matches the single String parameter of Function1.
 */
public final class ReportReasonCallback extends Lambda<Unit> implements Function1<String, Unit> {
   public static final ReportReasonCallback INSTANCE = new ReportReasonCallback();

   public ReportReasonCallback() {
      super(1);
   }

   @Override
   public Unit invoke(String reason) {
      acceptReason(reason);
      return Unit.INSTANCE;
   }

   // The chosen report reason is not used on the profile screen.
   public final void acceptReason(@Nullable String reason) {
   }
}
