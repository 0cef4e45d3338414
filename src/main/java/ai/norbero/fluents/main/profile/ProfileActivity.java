/*
 * Shows a user's profile screen. onCreate reads the profile id from the launching intent, falling
 * back to the signed-in user's id. It then wires click handlers and the tile grid, asks the
 * presenter to fetch the profile, and embeds a posts fragment for that id. The presenter answers
 * through view callbacks such as loadProfile and onAllFriendsReady, which store the User and the
 * friends adapter in fields. Later dialogs, menus and click handlers read those fields. Tapping a
 * grid tile inflates a detail layout into a dialog that displayData fills from the stored User,
 * and all screen views are looked up through an id-keyed cache.
 */
package ai.norbero.fluents.main.profile;

import ai.norbero.fluents.R;
import app.account.AccountManager;
import app.account.PostActions;
import app.feed.adapters.FriendGridAdapter;
import app.feed.adapters.SnsInfoAdapter;
import app.ui.holders.SocialViewHolder;
import app.enums.ActionType;
import ai.norbero.fluents.dialogs.RemoveSNSConfirmDialog;
import app.base.fragment.BaseMvpFragment;
import app.base.fragment.ScreenView;
import ai.norbero.fluents.main.gig.create.CreateGigActivity;
import ai.norbero.fluents.main.gig.detail.GigDetailsActivity;
import app.home.presenter.HomeFragment;
import ai.norbero.fluents.main.login.LoginActivity;
import ai.norbero.fluents.main.profile.editProfile.EditProfileActivity;
import app.model.Interest;
import app.model.Post;
import app.model.Profession;
import app.model.User;
import app.model.SocialAccount;
import app.ui.helpers.DialogHelper;
import app.ui.helpers.IconLoader;
import app.ui.helpers.ImageLoader;
import app.ui.helpers.TextStyler;
import app.ui.helpers.UserPrefs;
import ai.norbero.fluents.views.ButtonSocial;
import ai.norbero.fluents.views.CircularImageView;
import ai.norbero.fluents.views.FriendButton;
import e.a.a.j.profile.ProfilePresenter;
import e.a.a.j.profile.ProfileView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogBehavior;
import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.nex3z.togglebuttongroup.MultiSelectToggleGroup;
import com.pchmn.materialchips.ChipView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.text.StringsKt;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import net.steamcrafted.materialiconlib.MaterialIconView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import jp.wasabeef.recyclerview.animators.ScaleInAnimator;

public final class ProfileActivity
        extends LoginActivity<ProfileView, ProfilePresenter>
        implements ProfileView, RemoveSNSConfirmDialog.Callback {

    /**
     * Intent extra key for the int id of the profile to show. When the extra is absent, onCreate
     * uses UserPrefs.getUserId(), so the screen shows the signed-in user's own profile.
     */
    @NotNull
    public static final String userIdExtraKey = "ProfileActivity.USER_ID_EXTRA_KEY";

    /**
     * The last profile delivered by loadProfile, and null before that. displayData,
     * updateFollowMenu, the option handlers and the image click handlers all dereference it, so
     * they assume loadProfile has already run.
     */
    public User user;
    /**
     * Set once in onCreate. Each check that compares it with UserPrefs.isCurrentUser chooses
     * between the own-profile and other-user versions of the layout, the menu and the SNS dialog.
     */
    public int userID;
    /**
     * Created lazily by the first loadSNSInformation call and reused by later dialogs.
     * onRemoveSNSButtonClicked edits this same instance's items.
     */
    public SnsInfoAdapter userSNSAdapter;
    /**
     * Replaced with a new adapter on every onAllFriendsReady. loadAllFriends attaches whichever
     * instance is current when a dialog opens, which is still null if no friend list has arrived.
     */
    public FriendGridAdapter friendsAdapter;
    /**
     * Both menu items are assigned in onCreateOptionsMenu and stay null until the menu is
     * inflated. The items are also null when the inflated menu has no item with that id, so
     * updateFollowMenu checks each one.
     */
    public MenuItem followMenu;
    public MenuItem blockMenu;
    /**
     * Raw map from boxed view id to the View found for it. It is created on first use by
     * findCachedView and emptied by clearViewCache.
     */
    public HashMap viewCache;


    /**
     * Presenter callback with a fetched profile. It stores the user, shows the scroll view that
     * onCreate made invisible, and fills the header texts, images and friend controls. It also
     * runs again after each refetch from the menu, onResume or onActivityResult.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void loadProfile(@NotNull User user) {
        // Assigned first because updateFollowMenu at the end, and every later click handler, read
        // this field.
        this.user = user;
        ((NestedScrollView) this.findCachedView(R.id.nestedScrollView)).setVisibility(View.VISIBLE);


        ((TextView) this.findCachedView(R.id.user_title_expand)).setText(user.getName());

        // The name also becomes the activity title, which the action bar shows.
        this.setTitle(user.getName());

        // The same avatar URL is loaded into two places: the header avatar and the small avatar
        // inside the post-create row.
        ImageLoader.loadFromContext(this.getContext(), user.getAvatarUrl(), (CircularImageView) this.findCachedView(R.id.profile_avatar));
        View postCreateView = this.findCachedView(R.id.post_create_view);
        ImageLoader.loadFromContext(this.getContext(), user.getAvatarUrl(), (CircleImageView) postCreateView.findViewById(R.id.avatar));
        String coverUrl = user.getCoverUrl();
        // The cover image falls back to the avatar only when coverUrl is null. An empty string is
        // passed through to the loader unchanged.
        ImageLoader.loadFromContext(this.getContext(), coverUrl == null ? user.getAvatarUrl() : coverUrl,
                (ImageView) this.findCachedView(R.id.main_imageview_placeholder));

        ((TextView) this.findCachedView(R.id.user_title_expand2)).setText(user.getTypeLabel(this.getContext()));
        ((TextView) this.findCachedView(R.id.user_title_expand3)).setText("@" + user.getUsername());

        ((TextView) this.findCachedView(R.id.user_description)).setText(user.getDescription());
        ((FriendButton) this.findCachedView(R.id.add_friend)).setState(user.getFriendStatus());
        // Friend status is an int that is compared with enum ordinals. The reject button shows
        // only when it equals USER_FOLLOW_ME.ordinal(), so reordering ActionType constants would
        // change which status shows it.
        this.findCachedView(R.id.reject_friend).setVisibility(user.getFriendStatus() == ActionType.USER_FOLLOW_ME.ordinal() ? View.VISIBLE : View.GONE);
        // The menu items are found in onCreateOptionsMenu; if the menu is not yet inflated the
        // follow and block titles are skipped here and set there.
        this.updateFollowMenu(user.isFollowed());
    }

    /**
     * Builds a new adapter for each delivery and passes the list as given, even when it is null. A
     * tapped grid position is forwarded to the inherited openUserProfile.
     */
    @Override
    public void onAllFriendsReady(@Nullable List<User> users) {
        friendsAdapter = new FriendGridAdapter(this);
        friendsAdapter.setListener(new FriendGridAdapter.FriendGridListener() {
            @Override
            public void onUserSelected(int position) {
                ProfileActivity.this.openUserProfile(position);
            }
        });

        friendsAdapter.addUsers(users);
    }

    /**
     * Replaces both the header avatar and the cover image with the bundled default drawable.
     */
    @Override
    public void setDefaultProfilePhoto() {
        ((CircularImageView) this.findCachedView(R.id.profile_avatar)).setImageResource(R.drawable.default_profile_photo);
        ((ImageView) this.findCachedView(R.id.main_imageview_placeholder)).setImageResource(R.drawable.default_profile_photo);
    }

    @Override
    public void addFriendSuccess() {
    }

    /**
     * Fills whichever detail layout showDialogDetail inflated. The four layouts contain different
     * subsets of these ids, so every lookup is null-checked and a field the layout lacks is
     * skipped. For example, the interest layout has no emailText, so that block does nothing
     * there. The method ends by filling interests, professions, linked accounts and friends into
     * the same view.
     */
    private void displayData(@Nullable View view, @NotNull MaterialDialog dialog) {
        if (view != null) {
            TextView calledName = (TextView) view.findViewById(R.id.calledName);
            if (calledName != null) {
                // The nickname is preferred whenever hasNickname() is true; otherwise the display
                // name is used.
                calledName.setText(this.user.hasNickname() ? this.user.getNickname() : this.user.getName());
            }
        }

        if (view != null) {
            TextView userName = (TextView) view.findViewById(R.id.userName);
            if (userName != null) {
                userName.setText(this.user.getUsername());
            }
        }

        if (view != null) {
            TextView userType = (TextView) view.findViewById(R.id.userType);
            if (userType != null) {
                userType.setText(this.user.getTypeLabel(this.getContext()));
            }
        }

        if (view != null) {
            FriendButton addFriend = (FriendButton) view.findViewById(R.id.add_friend);
            if (addFriend != null) {
                addFriend.setState(this.user.getFriendStatus());
            }
        }

        // This applies the same USER_FOLLOW_ME ordinal rule as loadProfile, here to the dialog's
        // own reject button.
        if (this.user.getFriendStatus() == ActionType.USER_FOLLOW_ME.ordinal()) {
            if (view != null) {
                TextView rejectFriend = (TextView) view.findViewById(R.id.reject_friend);
                if (rejectFriend != null) {
                    rejectFriend.setVisibility(View.VISIBLE);
                }
            }
        } else if (view != null) {
            TextView rejectFriend = (TextView) view.findViewById(R.id.reject_friend);
            if (rejectFriend != null) {
                rejectFriend.setVisibility(View.GONE);
            }
        }

        if (view != null) {
            TextView email = (TextView) view.findViewById(R.id.emailText);
            if (email != null) {
                email.setText(this.user.getEmail());
                // IconLoader places a material icon on the text view next to the email.
                IconLoader.setIcon(email, IconValue.EMAIL);
            }
        }

        if (view != null) {
            TextView gender = (TextView) view.findViewById(R.id.genderText);
            if (gender != null) {
                gender.setText(this.user.getGender());
            }
        }

        // getGenderIcon is used as the left compound drawable, and the zeros leave the top, right
        // and bottom without drawables.
        if (view != null) {
            TextView gender = (TextView) view.findViewById(R.id.genderText);
            if (gender != null) {
                gender.setCompoundDrawablesWithIntrinsicBounds(this.user.getGenderIcon(), 0, 0, 0);
            }
        }

        if (view != null) {
            TextView description = (TextView) view.findViewById(R.id.descriptionText);
            if (description != null) {
                description.setText(this.user.getDescription());
            }
        }

        if (view != null) {
            TextView dateOfBirth = (TextView) view.findViewById(R.id.dateOfBirthText);
            if (dateOfBirth != null) {
                dateOfBirth.setText(this.user.getBirthday());
            }
        }

        // The birthday text is set first and then hidden when it is null or whitespace only. For
        // example, "  " leaves the row GONE, while "1990-01-01" stays visible.
        String birthday = this.user.getBirthday();
        if ((birthday == null || StringsKt.isBlank(birthday)) && view != null) {
            TextView dateOfBirthText = (TextView) view.findViewById(R.id.dateOfBirthText);
            if (dateOfBirthText != null) {
                dateOfBirthText.setVisibility(View.GONE);
            }
        }

        // School, location and company follow one pattern: when the value is not blank, the row is
        // made visible and then filled. When the value is blank, the row keeps the visibility the
        // layout declares.
        if (!StringsKt.isBlank(this.user.getSchool())) {
            if (view != null) {
                TextView educationText = (TextView) view.findViewById(R.id.educationText);
                if (educationText != null) {
                    educationText.setVisibility(View.VISIBLE);
                }
            }
            if (view != null) {
                TextView educationText = (TextView) view.findViewById(R.id.educationText);
                if (educationText != null) {
                    educationText.setText(this.user.getSchool());
                    IconLoader.setIcon(educationText, IconValue.SCHOOL);
                }
            }
        }

        if (!StringsKt.isBlank(this.user.getLocation())) {
            if (view != null) {
                TextView locationText = (TextView) view.findViewById(R.id.locationText);
                if (locationText != null) {
                    locationText.setVisibility(View.VISIBLE);
                }
            }
            if (view != null) {
                TextView locationText = (TextView) view.findViewById(R.id.locationText);
                if (locationText != null) {
                    locationText.setText(this.user.getLocation());
                }
            }
        }

        if (!StringsKt.isBlank(this.user.getCompany())) {
            if (view != null) {
                TextView companyText = (TextView) view.findViewById(R.id.companyText);
                if (companyText != null) {
                    companyText.setVisibility(View.VISIBLE);
                }
            }
            if (view != null) {
                TextView companyText = (TextView) view.findViewById(R.id.companyText);
                if (companyText != null) {
                    companyText.setText(this.user.getCompany());
                    IconLoader.setIcon(companyText, IconValue.DOMAIN);
                }
            }
        }

        // For verified users, TextStyler restyles the gender, birthday, education and company rows
        // in the current dialog.
        if (this.user.isVerified()) {
            if (view != null) {
                TextView gender = (TextView) view.findViewById(R.id.genderText);
                if (gender != null) {
                    TextStyler.applyStyle(gender);
                }
            }

            if (view != null) {
                TextView dateOfBirth = (TextView) view.findViewById(R.id.dateOfBirthText);
                if (dateOfBirth != null) {
                    TextStyler.applyStyle(dateOfBirth);
                }
            }

            if (view != null) {
                TextView education = (TextView) view.findViewById(R.id.educationText);
                if (education != null) {
                    TextStyler.applyStyle(education);
                }
            }

            if (view != null) {
                TextView company = (TextView) view.findViewById(R.id.companyText);
                if (company != null) {
                    TextStyler.applyStyle(company);
                }
            }
        }

        // Each helper below does its own id lookups in the same inflated view. A layout without
        // the matching ids is therefore left untouched, except that the SNS adapter's items are
        // still refreshed.
        this.loadCategory(this.user.getInterests(), view);
        this.loadProfession(this.user.getProfessions(), view);
        this.loadSNSInformation(this.user.getSocialAccounts(), view, dialog);
        this.loadAllFriends(view);
    }

    /**
     * Gives the friend list a two-column grid and attaches the adapter from onAllFriendsReady. A
     * dialog opened before the friends arrive gets a null adapter.
     */
    private void loadAllFriends(View view) {
        if (view != null) {
            RecyclerView friendRecyclerView = (RecyclerView) view.findViewById(R.id.friend_recycler_view);
            if (friendRecyclerView != null) {
                friendRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            }
        }
        if (view != null) {
            RecyclerView friendRecyclerView = (RecyclerView) view.findViewById(R.id.friend_recycler_view);
            if (friendRecyclerView != null) {
                friendRecyclerView.setAdapter(friendsAdapter);
            }
        }
    }



    /**
     * Builds the tile grid from the profile_title string array. Index i picks title i, icon i and
     * color i. The loop count comes from the string array, so it must have at most four entries to
     * stay inside profileIcon. Only the first four of the six colors can be reached.
     */
    private void initGridMenu() {
        IconValue[] profileIcon = new IconValue[]{IconValue.ACCOUNT_CARD_DETAILS, IconValue.STAR, IconValue.PROFESSIONAL_HEXAGON, IconValue.SHARE_VARIANT};
        Integer[] profileColors = new Integer[]{R.color.whatsapp, R.color.black, R.color.dropbox, R.color.snapchat, R.color.instagram, R.color.facebook};
        final ArrayList<String> key = new ArrayList<>();
        String[] titles = this.getResources().getStringArray(R.array.profile_title);
        // The titles are copied into a list that the click hook below captures, so a tap can
        // recover its tile's title by position.
        Collections.addAll(key, Arrays.copyOf(titles, titles.length));
        ItemAdapter<app.model.MenuItem> itemAdapter = new ItemAdapter<>();
        IntIterator indices = CollectionsKt.getIndices(key).iterator();

        while (indices.hasNext()) {
            int i = indices.nextInt();
            String title = key.get(i);
            IconValue icon = profileIcon[i];
            // ColorUtils.getColor turns the color resource id into a packed color int before the
            // item stores it.
            int color = ColorUtils.getColor(profileColors[i].intValue());
            itemAdapter.add(new app.model.MenuItem(title, icon, color));
        }

        FastAdapter<app.model.MenuItem> adapter = FastAdapter.Companion.with(itemAdapter);
        // The hook binds to each card's root view, so a tap anywhere on the card counts as a tile
        // click.
        adapter.addEventHook(new ClickEventHook<app.model.MenuItem>() {
            @Override
            @Nullable
            public View onBind(@NotNull RecyclerView.ViewHolder viewHolder) {
                View itemView = viewHolder.itemView;
                return (CardView) itemView.findViewById(R.id.root);
            }

            @Override
            public void onClick(@NotNull View v, int position, @NotNull FastAdapter<app.model.MenuItem> f, @NotNull app.model.MenuItem item) {
                // The tile position selects a layout with the same index: 0 is biology, 1 is
                // interests, 2 is professions and 3 is social buttons. This list and the title
                // list must stay in the same order.
                ArrayList<Integer> layouts = CollectionsKt.arrayListOf(new Integer[]{R.layout.view_profile_biology, R.layout.view_user_interest, R.layout.view_user_profession, R.layout.view_social_button});
                String title = key.get(position);
                Integer layoutId = layouts.get(position);
                ProfileActivity.this.showDialogDetail(title, layoutId.intValue());
            }
        });
        // The tile grid uses two columns, and ScaleInAnimator animates items as they are added.
        RecyclerView gridRecyclerView = (RecyclerView) this.findCachedView(R.id.grid_recycler_view);
        gridRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        gridRecyclerView.setItemAnimator(new ScaleInAnimator());
        gridRecyclerView.setAdapter(adapter);
    }

    /**
     * Request code 11. onActivityResult refetches on any RESULT_OK without checking the code.
     */
    @Override
    public void openCreatePostActivity() {
        this.startActivityForResult(new Intent(this, CreateGigActivity.class), 11);
    }

    /**
     * Opens the post details with a shared-element transition from the tapped card's
     * postImageView. The transition name comes from post_image_transition_name, which the details
     * screen needs to match.
     */
    @Override
    public void openPostDetailsActivity(@NotNull Post post, @NotNull View v) {
        Intent intent = new Intent(this, GigDetailsActivity.class);
        intent.putExtra(GigDetailsActivity.POST_ID_EXTRA_KEY, post.getId());
        intent.putExtra(GigDetailsActivity.AUTHOR_ANIMATION_NEEDED_EXTRA_KEY, true);
        View postImageView = v.findViewById(R.id.postImageView);
        this.startActivityForResult(intent, 1, ActivityOptions.makeSceneTransitionAnimation(this,
                new Pair<View, String>(postImageView, this.getString(R.string.post_image_transition_name))).toBundle());
    }

    /**
     * Puts this user's posts fragment into main_fragment. replace is used, so running onCreate
     * again after recreation still leaves a single fragment in the container.
     */
    private void initUserPostsFragment() {
        BaseMvpFragment fragment = HomeFragment.Companion.newInstance(1, this.userID);
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.main_fragment, fragment, fragment.getTag()).commit();
    }

    /**
     * Switches the screen between the owner and visitor layouts. In both cases the social card
     * starts hidden.
     */
    private void initOptionMenu() {
        CardView socialCardView = (CardView) this.findCachedView(R.id.social_card_view);
        socialCardView.setVisibility(View.GONE);
        // Owner case: the friend controls and the post-create row are hidden, the edit icon is
        // shown, and inherited social login is set up.
        if (UserPrefs.INSTANCE.isCurrentUser(Integer.valueOf(this.userID))) {
            LinearLayout addFriendLayout = (LinearLayout) this.findCachedView(R.id.add_friend_layout);
            addFriendLayout.setVisibility(View.GONE);
            RelativeLayout postCreateView = (RelativeLayout) this.findCachedView(R.id.post_create_view);
            postCreateView.setVisibility(View.GONE);
            ImageView editProfile = (MaterialIconView) this.findCachedView(R.id.edit_profile);
            editProfile.setVisibility(View.VISIBLE);
            this.initSocialLogin();
            ((RelativeLayout) this.findCachedView(R.id.post_create_view)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ProfileActivity.this.createPost(0);
                }
            });
        } else {
            // Visitor case: the post-create row is hidden and the friend controls are shown.
            RelativeLayout postCreateView = (RelativeLayout) this.findCachedView(R.id.post_create_view);
            postCreateView.setVisibility(View.GONE);
            LinearLayout addFriendLayout = (LinearLayout) this.findCachedView(R.id.add_friend_layout);
            addFriendLayout.setVisibility(View.VISIBLE);
            ((FriendButton) this.findCachedView(R.id.add_friend)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The presenter receives the current friend status and decides what request to
                    // send from it. Only the mutual FOLLOW_EACH_OTHER state goes through the
                    // confirmation dialog first.
                    if (ProfileActivity.this.user.getFriendStatus() == ActionType.FOLLOW_EACH_OTHER.ordinal()) {
                        // Removing a mutual follower needs confirmation first
                        DialogHelper.INSTANCE.showConfirm(ProfileActivity.this.getContext(), R.string.remove_user_from_network_message, () -> {
                            ProfileActivity.this.presenter.sendFriendRequest(ProfileActivity.this.userID, ProfileActivity.this.user.getFriendStatus());
                            return Unit.INSTANCE;
                        }).show();
                    } else {
                        ProfileActivity.this.presenter.sendFriendRequest(ProfileActivity.this.userID, ProfileActivity.this.user.getFriendStatus());
                    }
                }
            });
            ((TextView) this.findCachedView(R.id.reject_friend)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // openProfile sends the MY_PROFILE status, which declines this user's request,
                    // and then reloads the profile.
                    ProfileActivity.this.presenter.openProfile(ProfileActivity.this.userID);
                }
            });
        }
    }

    /**
     * Opens the detail dialog for a grid tile. A layoutId of 0 is handled separately: it sets the
     * show-my-gig flag, opens the main screen and finishes this activity instead of opening a
     * dialog.
     */
    private void showDialogDetail(String title, int layoutId) {
        if (layoutId == 0) {
            UserPrefs.INSTANCE.setShowMyGig(true);
            this.openMainScreen();
            this.finish();
            return;
        }
        // Friend button and social button details open as a bottom sheet
        DialogBehavior behavior = layoutId != R.layout.view_profile_friend_button && layoutId != R.layout.view_social_button
                ? MaterialDialog.Companion.getDEFAULT_BEHAVIOR()
                : new BottomSheet(LayoutMode.WRAP_CONTENT);

        // A new dialog and a new inflated view are made on every tap. displayData must fill the
        // view before show() so that it appears populated.
        MaterialDialog dialog = new MaterialDialog(this.getContext(), behavior);
        // Inflating with a null parent gives a detached view whose root layout params are not
        // resolved against a parent.
        View view = dialog.getLayoutInflater().inflate(layoutId, null);
        dialog.setContentView(view);
        this.displayData(view, dialog);
        dialog.show();
    }

    /**
     * The presenter unlinks the account, and then the same object is removed from the adapter's
     * item list by equals.
     */
    @Override
    public void onRemoveSNSButtonClicked(@NotNull SocialAccount userSocial) {
        this.presenter.unlinkSocialAccount(userSocial);
        SnsInfoAdapter adapter = this.userSNSAdapter;
        if (adapter != null) {
            List<SocialAccount> items = adapter.getItems();
            if (items != null) {
                items.remove(userSocial);
            }
        }
    }

    /**
     * Points the dialog's list at the shared SNS adapter. For the owner, it also connects the
     * dialog's sign-in buttons to the screen's own buttons.
     */
    private void loadSNSInformation(@Nullable List<SocialAccount> userSocials, @Nullable View dialogView, @NotNull final MaterialDialog dialog) {
        if (this.userSNSAdapter == null) {
            this.userSNSAdapter = new SnsInfoAdapter(this);
            // Editability follows whether this is the signed-in user's profile, and it is set only
            // once, when the adapter is first created.
            this.userSNSAdapter.setEditable(UserPrefs.INSTANCE.isCurrentUser(Integer.valueOf(this.userID)));
            this.userSNSAdapter.setClickListener(new SocialViewHolder.SocialCallback() {
                @Override
                public void onRemoveClick(int position) {
                    // Sends the tapped account to RemoveSNSConfirmDialog in a Bundle: its
                    // username, avatar URL and the Parcelable account itself.
                    // onRemoveSNSButtonClicked below is this activity's
                    // RemoveSNSConfirmDialog.Callback method.
                    SocialAccount socialAccount = ProfileActivity.this.userSNSAdapter.getItem(position);
                    Bundle info = new Bundle();
                    info.putString(RemoveSNSConfirmDialog.NAME, socialAccount.getUsername());
                    info.putString("RemoveSNSConfirmDialog.AVATAR", socialAccount.getSocialAvatar());
                    info.putParcelable(RemoveSNSConfirmDialog.SOCIAL, socialAccount);
                    RemoveSNSConfirmDialog removeDialog = new RemoveSNSConfirmDialog();
                    removeDialog.setArguments(info);
                    removeDialog.show(ProfileActivity.this.getSupportFragmentManager(), RemoveSNSConfirmDialog.TAG);
                }

                @Override
                public void onItemClick(int position) {
                }
            });
        }

        // The items are replaced each time a dialog opens, so the list reflects the latest fetched
        // profile.
        this.userSNSAdapter.setItems(userSocials);

        if (dialogView != null) {
            RecyclerView snsRecyclerView = (RecyclerView) dialogView.findViewById(R.id.sns_recycler_view);
            if (snsRecyclerView != null) {
                snsRecyclerView.setAdapter(this.userSNSAdapter);
            }
        }

        // For a visitor, the social card is hidden and the method returns before any sign-in
        // button is wired.
        if (!UserPrefs.INSTANCE.isCurrentUser(Integer.valueOf(this.userID))) {
            if (dialogView != null) {
                CardView socialCardView = (CardView) dialogView.findViewById(R.id.social_card_view);
                if (socialCardView != null) {
                    socialCardView.setVisibility(View.GONE);
                }
            }
            return;
        }

        // Each dialog button forwards the click to the matching sign-in button of the screen
        if (dialogView != null) {
            ButtonSocial facebookSignInButton = (ButtonSocial) dialogView.findViewById(R.id.facebookSignInButton);
            if (facebookSignInButton != null) {
                facebookSignInButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The dialog is closed before the screen's matching sign-in button is
                        // clicked, so that sign-in flow runs on the screen rather than over the
                        // dialog.
                        dialog.dismiss();
                        dialog.dismiss();
                        ((ButtonSocial) ProfileActivity.this.findCachedView(R.id.facebookSignInButton)).performClick();
                    }
                });
            }
        }

        if (dialogView != null) {
            ButtonSocial twitterSignInButton = (ButtonSocial) dialogView.findViewById(R.id.twitterSignInButton);
            if (twitterSignInButton != null) {
                twitterSignInButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        dialog.dismiss();
                        dialog.dismiss();
                        ((ButtonSocial) ProfileActivity.this.findCachedView(R.id.twitterSignInButton)).performClick();
                    }
                });
            }
        }

        if (dialogView != null) {
            ButtonSocial instagramSignInButton = (ButtonSocial) dialogView.findViewById(R.id.instagramSignInButton);
            if (instagramSignInButton != null) {
                instagramSignInButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        dialog.dismiss();
                        dialog.dismiss();
                        ((ButtonSocial) ProfileActivity.this.findCachedView(R.id.instagramSignInButton)).performClick();
                    }
                });
            }
        }

        if (dialogView != null) {
            ButtonSocial youtubeSignInButton = (ButtonSocial) dialogView.findViewById(R.id.youtubeSignInButton);
            if (youtubeSignInButton != null) {
                youtubeSignInButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        dialog.dismiss();
                        dialog.dismiss();
                        ((ButtonSocial) ProfileActivity.this.findCachedView(R.id.youtubeSignInButton)).performClick();
                    }
                });
            }
        }
    }

    /**
     * Returns the existing presenter when there is one, so repeated calls share a single
     * ProfilePresenter.
     */
    @Override
    @NotNull
    public ProfilePresenter createPresenter() {
        ProfilePresenter currentPresenter = this.presenter;
        ProfilePresenter result;
        if (currentPresenter == null) {
            result = new ProfilePresenter(this);
        } else {
            result = currentPresenter;
        }

        return result;
    }

    /**
     * Returns true when any linked account is on platform 1 and its platform id, turned into a
     * string, equals socialId. For example, socialId "123" matches platformId 123. It returns
     * false when there are no linked accounts.
     */
    @Override
    public boolean isFacebookWasLinked(@NotNull String socialId) {
        if (this.user.getSocialAccounts() != null) {
            List<SocialAccount> socialAccounts = this.user.getSocialAccounts();
            for (SocialAccount social : socialAccounts) {
                if (social.isPlatform(1) && socialId.equals(String.valueOf(social.getPlatformId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null or empty list returns before the group is cleared, so the group keeps its inflated
     * contents. Otherwise each interest becomes a white-on-dark-blue chip that carries the
     * Interest as its tag. A null entry still produces a chip, with a null label.
     */
    private void loadCategory(List<Interest> categories, View dialogView) {
        if (categories == null || categories.isEmpty()) {
            return;
        }
        if (dialogView != null) {
            ViewGroup groupInterest = (MultiSelectToggleGroup) dialogView.findViewById(R.id.interest_group);
            if (groupInterest != null) {
                groupInterest.removeAllViews();
            }
        }

        for (Interest interest : categories) {
            // make new chip view
            ChipView chip = new ChipView(this.getContext());
            chip.setLabel(interest != null ? interest.getName() : null);
            chip.setLabelColor(this.getResources().getColor(R.color.white));
            chip.setChipBackgroundColor(this.getResources().getColor(R.color.darkblue));
            chip.setTag(interest);
            if (dialogView != null) {
                ViewGroup container = (MultiSelectToggleGroup) dialogView.findViewById(R.id.interest_group);
                if (container != null) {
                    container.addView(chip);
                }
            }
        }
    }


    /**
     * Same steps as loadCategory, but for professions in profession_group; each chip's tag holds
     * its Profession.
     */
    private void loadProfession(List<Profession> professions, View dialogView) {
        if (professions == null || professions.isEmpty()) {
            return;
        }
        if (dialogView != null) {
            ViewGroup group = (MultiSelectToggleGroup) dialogView.findViewById(R.id.profession_group);
            if (group != null) {
                group.removeAllViews();
            }
        }

        for (Profession profession : professions) {
            ChipView chip = new ChipView(this.getContext());
            chip.setLabel(profession != null ? profession.getName() : null);
            chip.setLabelColor(this.getResources().getColor(R.color.white));
            chip.setChipBackgroundColor(this.getResources().getColor(R.color.darkblue));
            chip.setTag(profession);
            if (dialogView != null) {
                ViewGroup container = (MultiSelectToggleGroup) dialogView.findViewById(R.id.profession_group);
                if (container != null) {
                    container.addView(chip);
                }
            }
        }
    }



    /**
     * The owner gets profile_menu and visitors get profile_other_menu. findItem returns null for
     * an id the chosen menu lacks. Titles are filled here only when the profile has already
     * loaded; otherwise loadProfile fills them later.
     */
    @Override
    public boolean onCreateOptionsMenu(@NotNull Menu menu) {
        this.getMenuInflater().inflate(UserPrefs.INSTANCE.isCurrentUser(Integer.valueOf(this.userID))
                ? R.menu.profile_menu : R.menu.profile_other_menu, menu);
        this.followMenu = menu.findItem(R.id.follow);
        this.blockMenu = menu.findItem(R.id.block);
        if (this.user != null) {
            this.updateFollowMenu(this.user.isFollowed());
        }
        return true;
    }

    /**
     * Builds titles of the form "<follow_user or unfollow_user text> <name>" and "<block_user
     * text> <name>". For example, isFollow true with the name Ana gives the unfollow text followed
     * by " Ana". Callers must ensure user is set.
     */
    private void updateFollowMenu(boolean isFollow) {
        MenuItem follow = this.followMenu;
        if (follow != null) {
            StringBuilder builder = new StringBuilder()
                    .append(this.getString(isFollow ? R.string.unfollow_user : R.string.follow_user)).append(" ");
            follow.setTitle(builder.append(this.user.getName()).toString());
        }

        MenuItem block = this.blockMenu;
        if (block != null) {
            StringBuilder builder = new StringBuilder().append(this.getString(R.string.block_user)).append(" ");
            block.setTitle(builder.append(this.user.getName()).toString());
        }
    }

    /**
     * Calls super first and then always returns true, so every item counts as consumed, including
     * ids this switch does not handle.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.block:
                // checkLogin gates block, and likewise follow below. When blocking succeeds the
                // screen closes; the failure callback does nothing.
                if (this.checkLogin()) {
                    AccountManager.Companion.blockUser(this.getContext(), this.userID,
                            this.user.getName(), () -> {
                                ProfileActivity.this.finish();
                                return Unit.INSTANCE;
                            }, fail -> Unit.INSTANCE);
                }
                break;
            case R.id.edit:
                this.startEditProfileActivity();
                break;
            case R.id.follow:
                if (this.checkLogin()) {
                    // Requests the opposite of the cached isFollowed. On completion it refetches
                    // the profile, and the resulting loadProfile refreshes the menu titles.
                    AccountManager.Companion.followUser(this.userID, !this.user.isFollowed(), () -> {
                        ProfileActivity.this.presenter.fetchProfile(ProfileActivity.this.userID);
                        return Unit.INSTANCE;
                    });
                }
                break;
            case R.id.report:
                // Reports this user as a "profile" target and closes the screen on success.
                // ReportReasonCallback receives the chosen reason.
                PostActions.INSTANCE.reportPost(this.getContext(), "profile", this.userID,
                        () -> {
                            ProfileActivity.this.finish();
                            return Unit.INSTANCE;
                        }, ReportReasonCallback.INSTANCE);
                break;
            case R.id.settings:
                this.openSettings();
                break;
            case R.id.create_gig:
                this.openCreatePostActivity();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Начало редактировать профайл активити
     */
    @Override
    public void startEditProfileActivity() {
        // Passes the loaded profile's social-user object to the editor. onResume refetches when
        // UserPrefs reports that the profile was edited.
        Intent intent = new Intent(this, EditProfileActivity.class);
        intent.putExtra(EditProfileActivity.EXTRA_SOCIAL_USER_KEY, this.user.getSocialUser());
        this.startActivity(intent);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from a started activity with RESULT_OK triggers a refetch, whichever request
        // code it carried.
        if (resultCode == Activity.RESULT_OK) {
            this.presenter.fetchProfile(this.userID);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findCachedView call. Otherwise the cache would
        // store null for ids that do not exist yet.
        this.setContentView(R.layout.activity_profile);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ((NestedScrollView) this.findCachedView(R.id.nestedScrollView)).setVisibility(View.INVISIBLE);

        // getIntExtra returns the signed-in user's id when the intent carries no userIdExtraKey.
        this.userID = this.getIntent().getIntExtra(userIdExtraKey, UserPrefs.INSTANCE.getUserId());
        LogUtils.d("userID: " + this.userID);

        ((ImageView) this.findCachedView(R.id.main_imageview_placeholder)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Tapping the cover shows the cover URL, or the avatar URL when there is no cover,
                // in the image viewer. It reads user, so it depends on a profile having loaded.
                ProfileActivity activity = ProfileActivity.this;
                String coverUrl = activity.user.getCoverUrl();
                String[] urls = new String[]{coverUrl == null ? activity.user.getAvatarUrl() : coverUrl};
                activity.showImages(urls, null);
            }
        });
        ((CircularImageView) this.findCachedView(R.id.profile_avatar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ProfileActivity activity = ProfileActivity.this;
                activity.showImages(new String[]{activity.user.getAvatarUrl()}, null);
            }
        });


        ((MaterialIconView) this.findCachedView(R.id.edit_profile)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ProfileActivity.this.startEditProfileActivity();
            }
        });
        // The grid and the owner or visitor controls are set up before the fetch starts. The owner
        // additionally triggers loadMyProfile. The posts fragment is attached last.
        this.initGridMenu();
        this.initOptionMenu();
        this.presenter.fetchProfile(this.userID);
        if (UserPrefs.INSTANCE.isCurrentUser(Integer.valueOf(this.userID))) {
            this.presenter.loadMyProfile();
        }
        this.initUserPostsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The edited flag is cleared before the refetch, so each edit causes exactly one reload
        // here.
        if (UserPrefs.INSTANCE.isProfileEdited()) {
            UserPrefs.INSTANCE.setProfileEdited(false);
            this.presenter.fetchProfile(this.userID);
        }
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns the cached view for an id, looking it up once with findViewById. A stored null
     * counts as a miss and is looked up again. Cached views stay referenced until clearViewCache,
     * so a new content view would need the cache cleared first.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
