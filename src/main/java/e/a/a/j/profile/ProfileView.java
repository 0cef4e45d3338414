/*
 * Screen contract for the profile feature. It extends the shared profile view with the calls that
 * ProfilePresenter, UserCallback and FriendListCallback make, such as loadProfile and
 * onAllFriendsReady.
 */
package e.a.a.j.profile;

import android.view.View;

import app.model.Post;
import app.model.User;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProfileView extends app.ui.profile.ProfileView {

   void openPostDetailsActivity(@NotNull Post post, @NotNull View view);

   /**
    * Receives the friend list exactly as CommonManager returns it, which may be null.
    */
   void onAllFriendsReady(@Nullable List<User> friends);

   void loadProfile(@NotNull User user);

   void addFriendSuccess();

   void setDefaultProfilePhoto();

   void openCreatePostActivity();
}
