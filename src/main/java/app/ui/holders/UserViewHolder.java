/*
 * Binds a user row in one of two modes, chosen by bindData's showInvite flag. Invite mode can show
 * a send-invite chip and normal mode can show a follow chip; bindData never makes both visible.
 * Apart from the row view itself, bindData looks views up by id on each call rather than caching
 * them. Row, follow and invite taps go to a Callback with the adapter position. bind always uses
 * normal mode, and Companion returns the same tag as the static getTag.
 */
package app.ui.holders;

import ai.norbero.fluents.views.CircularImageView;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import app.enums.ActionType;
import app.config.ViewIds;
import app.model.Profession;
import app.model.User;
import app.ui.helpers.GlideRequests;
import app.ui.helpers.ImageLoader;

import java.util.List;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    /**
     * The tag is the class's simple name, "UserViewHolder".
     */
    public static final String TAG = UserViewHolder.class.getSimpleName();
    public static final Companion Companion = new Companion();
    public final View view;
    public final Activity activity;

    public static final String getTag() {
        return TAG;
    }

    /**
     * In normal mode the invite chip is always hidden and the follow chip depends only on follow
     * status.
     */
    public final void bind(User user) {
        bindData(user, false);
    }

    public final View getView() {
        return this.view;
    }

    public UserViewHolder(View view, final Callback callback, Activity activity) {
        super(view);
        this.view = view;
        this.activity = activity;
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                int position = UserViewHolder.this.getAdapterPosition();
                if (callback != null && position != RecyclerView.NO_POSITION) {
                    callback.onItemClick(UserViewHolder.this.getAdapterPosition(), v);
                }
            }
        });
        ((Chip) this.view.findViewById(ViewIds.id.followButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The chip hides itself before the callback, and bindData shows it again only if
                // the follow status still allows.
                v.setVisibility(View.GONE);
                // The position is checked after the chip is hidden, so a tap when there is no
                // adapter position still hides the chip but reports nothing.
                if (callback != null && UserViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    callback.onFollowButtonClick(UserViewHolder.this.getAdapterPosition());
                }
            }
        });
        ((Chip) this.view.findViewById(ViewIds.id.send_invite)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (callback != null && UserViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    callback.onInviteButtonClick(UserViewHolder.this.getAdapterPosition());
                }
            }
        });
    }

    public final void bindData(User user, boolean showInvite) {
        TextView nameView = (TextView) this.view.findViewById(ViewIds.id.user_name);
        nameView.setText(user.getName());
        TextView typeView = (TextView) this.view.findViewById(ViewIds.id.user_type);
        typeView.setText(user.getTypeLabel(this.activity));
        TextView locationView = (TextView) this.view.findViewById(ViewIds.id.user_location);
        locationView.setText(user.getLocationName());
        TextView professionView = (TextView) this.view.findViewById(ViewIds.id.user_profession);
        // Falls back from the profession list to the secondary list, then to the plain profession text
        List<Profession> professions = user.getProfessions();
        String profession;
        if (professions != null) {
            // An empty list is not null, so it still wins over the secondary list and shows as
            // that list's toString text.
            profession = professions.toString();
        } else {
            profession = null;
        }

        if (profession == null) {
            List<String> secondaryProfessions = user.getSecondaryProfessions();
            if (secondaryProfessions != null) {
                profession = secondaryProfessions.toString();
            }
        }

        // If both lists are null, for example, the view gets getProfessionText.
        professionView.setText(profession == null ? user.getProfessionText() : profession);
        TextView descriptionView = (TextView) this.view.findViewById(ViewIds.id.user_description);
        descriptionView.setText(user.getDescription());
        // These lookups return the same views filled above, so profession and description are set
        // and then hidden.
        TextView hiddenProfessionView = (TextView) this.view.findViewById(ViewIds.id.user_profession);
        hiddenProfessionView.setVisibility(View.GONE);
        TextView hiddenDescriptionView = (TextView) this.view.findViewById(ViewIds.id.user_description);
        hiddenDescriptionView.setVisibility(View.GONE);
        // The lookup is cast to CircularImageView, so the layout must use that type for this id.
        ImageLoader.loadUrl(GlideRequests.withActivity(this.activity), user.getAvatarUrl(), (CircularImageView) this.view.findViewById(ViewIds.id.imageView));
        CheckBox inviteChip = (Chip) this.view.findViewById(ViewIds.id.send_invite);
        int visibility;
        // Invite is shown only in invite mode and only for invitable users.
        if (showInvite && user.isInvitable()) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        inviteChip.setVisibility(visibility);
        CheckBox followChip = (Chip) this.view.findViewById(ViewIds.id.followButton);
        // The follow status is compared with the ordinal of NO_ONE_FOLLOW, so the stored status
        // numbers must line up with the order of that enum's constants.
        if (!showInvite && user.getFollowStatus() == ActionType.NO_ONE_FOLLOW.ordinal()) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        followChip.setVisibility(visibility);
    }

    /**
     * Only onInviteButtonClick has a default, so implementers must supply the other two methods.
     */
    public interface Callback {
        void onItemClick(int position, View v);

        void onFollowButtonClick(int position);

        // Optional for implementers; does nothing by default
        default void onInviteButtonClick(int position) {
        }
    }

    /**
     * Holds no state. getTag passes the call to the static method, so callers can reach the tag
     * through the Companion instance.
     */
    public static final class Companion {
        public final String getTag() {
            return UserViewHolder.getTag();
        }

        public Companion() {
        }
    }
}
