/*
 * Loads the users for a given id and action one page at a time and hands each page to a
 * ReactionView. loadReactionUsers checks connectivity and then calls PostActions.getReactionUsers
 * with a success callback and the shared EmptyCallback for errors. The success callback captures
 * the requested page and delivers the list through ifViewAttached, so the view receives both the
 * users and the page they belong to.
 */
package e.a.a.j.h.reaction;

import android.content.Context;

import app.account.PostActions;
import app.base.fragment.BasePresenter;
import app.model.ReactionUser;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ReactionPresenter extends BasePresenter<ReactionView> {
   public ReactionPresenter(@NotNull Context activity) {
      super(activity);
      Intrinsics.checkParameterIsNotNull(activity, "activity");
   }

   // Kotlin default-argument bridge: bit 4 of the mask means "use the default page 1"
   public static void loadReactionUsers$default(ReactionPresenter presenter, int id, String action, int page, int mask, Object marker) {
      presenter.loadReactionUsers(id, action, (mask & 4) != 0 ? 1 : page);
   }

   public final void loadReactionUsers(int id, @NotNull String action, final int page) {
      Intrinsics.checkParameterIsNotNull(action, "action");
      // When offline, no request is made and nothing is reported to the view.
      if (this.isInternetConnected()) {
         final class UsersCallback extends Lambda implements Function1 {
            public UsersCallback() {
               super(1);
            }

            @Override
            public Object invoke(Object value) {
               this.onUsersLoaded((List)value);
               return Unit.INSTANCE;
            }

            public final void onUsersLoaded(@NotNull final List<ReactionUser> users) {
               Intrinsics.checkParameterIsNotNull(users, "it");
               // Delivery goes through ifViewAttached, so a result that arrives after the view is
               // gone is not pushed to it.
               ReactionPresenter.this.ifViewAttached(new ViewAction<ReactionView>() {
                  @Override
                  public final void run(@NotNull ReactionView view) {
                     Intrinsics.checkParameterIsNotNull(view, "view");
                     view.showUsers(users, page);
                  }
               });
            }
         }
         // Failures go to EmptyCallback, so an error leaves the view without any callback.
         PostActions.INSTANCE.getReactionUsers(id, action, page, new UsersCallback(), EmptyCallback.INSTANCE);
      }

   }
}
