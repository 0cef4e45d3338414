/*
 * Function1 that LoadProfileAction passes to CommonManager.getAllFriends. It casts the result to a
 * list of users and forwards it, possibly null, to the view's onAllFriendsReady.
 */
package e.a.a.j.profile;

import app.model.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class FriendListCallback extends Lambda implements Function1 {
   public final ProfileView view;

   public FriendListCallback(ProfileView view) {
      super(1);
      this.view = view;
   }

   @Override
   public Object invoke(Object value) {
      this.showFriends((List)value);
      return Unit.INSTANCE;
   }

   public final void showFriends(@Nullable List<User> friends) {
      this.view.onAllFriendsReady(friends);
   }
}
