/*
 * The screen contract that ProfilePresenter and the three reply callbacks drive: navigation
 * targets, input validation and handing over the ready user.
 */
package app.ui.profile;

import app.model.User;
import app.mvp.base.image.ImagePickView;

public interface ProfileView extends ImagePickView {

    void goBack();
    void openRegister();
    void openTerms();
    void openPrivacy();
    void openLogin();
    boolean validateInput(String inputText);
    void onUserReady(User user);


}
