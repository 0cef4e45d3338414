/*
 * Success callback for the AccountManager.getUserInfo request started by fetchProfile. It casts
 * the result to a User, hands it to the view's loadProfile and then hides the loading indicator
 * that fetchProfile showed.
 */
package e.a.a.j.profile;

import app.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class UserCallback extends Lambda implements Function1 {
   public final ProfileView view;

   public UserCallback(ProfileView view) {
      super(1);
      this.view = view;
   }

   @Override
   public Object invoke(Object value) {
      this.onUserLoaded((User)value);
      return Unit.INSTANCE;
   }

   public final void onUserLoaded(@NotNull User it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The view is populated before hideLoading, so the indicator stays up until the new profile
      // is in place.
      this.view.loadProfile(it);
      this.view.hideLoading();
   }
}
