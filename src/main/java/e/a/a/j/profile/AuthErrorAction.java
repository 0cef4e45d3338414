/*
 * Zero-argument callback that fetchProfile hands to AccountManager.getUserInfo as its
 * authentication-error handler. When run, it shows the authentication error string on the held
 * view and then calls finish on that view.
 */
package e.a.a.j.profile;

import ai.norbero.fluents.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthErrorAction extends Lambda implements Function0 {
   public final ProfileView view;

   public AuthErrorAction(ProfileView view) {
      super(0);
      this.view = view;
   }

   @Override
   public Object invoke() {
      this.showAuthError();
      return Unit.INSTANCE;
   }

   public final void showAuthError() {
      this.view.showError(R.string.error_authentication);
      this.view.finish();
   }
}
