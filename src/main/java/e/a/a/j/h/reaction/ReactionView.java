/*
 * Contract a screen implements to receive each page of reaction users that ReactionPresenter
 * loads, together with that page's number.
 */
package e.a.a.j.h.reaction;

import app.base.fragment.BaseView;
import app.model.ReactionUser;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReactionView extends BaseView {

   void showUsers(@NotNull List<ReactionUser> userList, int page);
}
