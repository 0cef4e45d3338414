package ai.norbero.fluents;

/** Aliases of the R values that the views and screens look up. */
public final class ViewIds {
    public static final class Id {
        public static final int add_friend = R.id.add_friend;
        public static final int add_friend_layout = R.id.add_friend_layout;
        public static final int avatar = R.id.avatar;
        public static final int calledName = R.id.calledName;
        public static final int companyText = R.id.companyText;
        public static final int dateOfBirthText = R.id.dateOfBirthText;
        public static final int descriptionText = R.id.descriptionText;
        public static final int edit_profile = R.id.edit_profile;
        public static final int educationText = R.id.educationText;
        public static final int emailText = R.id.emailText;
        public static final int facebookSignInButton = R.id.facebookSignInButton;
        public static final int friend_recycler_view = R.id.friend_recycler_view;
        public static final int genderText = R.id.genderText;
        public static final int grid_recycler_view = R.id.grid_recycler_view;
        public static final int instagramSignInButton = R.id.instagramSignInButton;
        public static final int interest_group = R.id.interest_group;
        public static final int locationText = R.id.locationText;
        public static final int main_imageview_placeholder = R.id.main_imageview_placeholder;
        public static final int nestedScrollView = R.id.nestedScrollView;
        public static final int post_create_view = R.id.post_create_view;
        public static final int profession_group = R.id.profession_group;
        public static final int profile_avatar = R.id.profile_avatar;
        public static final int reject_friend = R.id.reject_friend;
        public static final int root = R.id.root;
        public static final int sns_recycler_view = R.id.sns_recycler_view;
        public static final int social_card_view = R.id.social_card_view;
        public static final int twitterSignInButton = R.id.twitterSignInButton;
        public static final int userName = R.id.userName;
        public static final int userType = R.id.userType;
        public static final int user_description = R.id.user_description;
        public static final int user_title_expand = R.id.user_title_expand;
        public static final int user_title_expand2 = R.id.user_title_expand2;
        public static final int user_title_expand3 = R.id.user_title_expand3;
        public static final int youtubeSignInButton = R.id.youtubeSignInButton;
    }
}
