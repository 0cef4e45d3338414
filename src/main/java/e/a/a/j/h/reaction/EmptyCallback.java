/*
 * A single stateless Function1 used where an error handler is required but no reaction is wanted:
 * invoke casts its argument to String, drops it and returns Unit.
 */
package e.a.a.j.h.reaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

// Error callback that ignores the error message.
public final class EmptyCallback extends Lambda implements Function1 {
   public static final EmptyCallback INSTANCE = new EmptyCallback();

   public EmptyCallback() {
      super(1);
   }

   @Override
   public Object invoke(Object message) {
      // A null argument passes the cast, but any non-String object would throw ClassCastException
      // here.
      this.accept((String)message);
      return Unit.INSTANCE;
   }

   public final void accept(@Nullable String it) {
   }
}
