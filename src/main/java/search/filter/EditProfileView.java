package search.filter;

import app.model.Interest;
import app.model.Profession;
import app.model.User;
import app.ui.profile.ProfileView;

import java.util.List;

/** The profile form (EditProfileActivity) as EditProfilePresenter sees it. */
public interface EditProfileView extends ProfileView {
    /**
     * Fills the form from user; the linked accounts are filled separately by loadSocialItem.
     */
    void loadProfile(User user);

    /** Shows the user's linked social accounts. */
    void loadSocialItem(User user);

    void createInterestView(List<Interest> interests);

    void createProfessionView(List<Profession> professions);

    boolean isFacebookWasLinked(String socialId);

    void setProfileWasUpdated(boolean profileWasUpdated);

    /** Checks the form; shows what is wrong and returns false. */
    boolean doValidate(EditProfileView view);

    void setSchool(String school);

    /**
     * Location and country come as two strings, not one formatted place.
     */
    void setLocation(String location, String country);

    void openMainScreen();
}
