/*
 * Screen contract the gig details presenter drives: rendering the gig, its info and status,
 * toggling comment list, progress, error and input widgets, the owner menu and the request
 * buttons, and opening the editor. Progress, message, profile and image methods used by the
 * presenter are inherited from ScreenView.
 */
package app.gig.detail;

import app.base.fragment.ScreenView;
import app.model.Comment;
import app.model.GigItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GigDetailsView extends ScreenView {
    void clearCommentInput();

    void onPostRemoved();

    @NotNull
    String getCommentText();

    void showGig(@NotNull GigItem gig);

    void openGigEditor(@NotNull GigItem gig);

    void setCommentsProgressVisible(boolean visible);

    void showGigInfo(@NotNull GigItem gig);

    void setSendEnabled(boolean enabled);

    void showGigStatus(@NotNull GigItem gig);

    void setCommentsErrorVisible(boolean visible);

    void setRequestButtonsVisible(boolean visible);

    void setCommentsListVisible(boolean visible);

    void showComments(@NotNull List<? extends Comment> comments);

    void setOptionMenuVisible(boolean visible);

    void setCommentInputVisible(boolean visible);

    void hideKeyboard();
}
