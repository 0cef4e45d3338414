/*
 * Drives the gig details screen: it holds the current gig, sends user actions (save, generic gig
 * action, request, reject, report, edit, delete) to GigRepository or PostActions, and pushes
 * results to the view as view actions. Save, generic actions, reject and successful requests all
 * end by calling loadPost. loadPost refreshes the view, records whether the gig still exists and
 * recomputes the owner-only controls. The gig field is shared by every handler and must be set
 * through setGig first, because handlers read its id, brand or save action directly. The boolean
 * flags record load, removal and comment-request state.
 */
package app.gig.detail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import app.account.gig.GigRepository;
import app.account.PostActions;
import app.base.fragment.BasePresenter;
import app.base.fragment.ScreenView;
import app.config.GigStatus;
import app.model.GigItem;
import app.model.GigResponse;
import app.model.ProfileResponse;
import app.model.User;
import app.ui.helpers.UserPrefs;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GigDetailsPresenter extends BasePresenter<GigDetailsView> {
    /**
     * Thirty seconds: the delay before runHidingCommentProgressByTimeOut checks whether comments
     * are still pending.
     */
    public static final int COMMENTS_TIMEOUT_MS = 30000;
    public static final GigDetailsPresenter.Companion Companion = new GigDetailsPresenter.Companion();
    @NotNull
    public GigItem gig;
    /**
     * True after loadPost receives a gig and false after a load that returns none;
     * onSendButtonClick refuses to send while it is false.
     */
    public boolean isPostExist;
    /**
     * Set when removal starts; in this class only the removal failure callback sets it back to
     * false.
     */
    public boolean postRemovingProcess;
    /**
     * Set by getCommentsList and read by the delayed runnable to decide whether the comments error
     * state is shown.
     */
    public boolean attemptToLoadComments;

    public GigDetailsPresenter(@NotNull Activity activity) {
        super(activity);
    }

    /**
     * Reached only from the confirmation dialog. On success PostRemovedHandler calls
     * view.onPostRemoved; on failure the local callback clears postRemovingProcess and shows the
     * removal-failed message.
     */
    private final void removePost() {
        postRemovingProcess = true;
        ifViewAttached(new ViewAction<GigDetailsView>() {
            @Override
            public final void run(@NotNull GigDetailsView view) {
                view.showProgressWithText(ai.norbero.fluents.R.string.removing);
                // Kotlin-style one-argument callback: the typed invoke does the work, the Object
                // bridge casts and returns Unit.INSTANCE, and super(1) declares arity one; the
                // other local callbacks here follow the same shape.
                final class RemoveFailureCallback extends Lambda implements Function1 {
                    public final void invoke(@Nullable String error) {
                        GigDetailsPresenter.this.postRemovingProcess = false;
                        view.showMessage(ai.norbero.fluents.R.string.error_fail_remove_post);
                    }

                    @Override
                    public Object invoke(Object error) {
                        invoke((String) error);
                        return Unit.INSTANCE;
                    }

                    public RemoveFailureCallback() {
                        super(1);
                    }
                }
                GigRepository.INSTANCE.removeGig(GigDetailsPresenter.this.getGig().getId(), new PostRemovedHandler(view), new RemoveFailureCallback());
            }
        });
    }

    // Shows the comments error state if comments were requested before the timeout ran out.
    private final void runHidingCommentProgressByTimeOut() {
        // The no-argument Handler posts to the calling thread's Looper, so this must be called on
        // a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (attemptToLoadComments) {
                    ifViewAttached(CommentProgressTimeoutAction.INSTANCE);
                }
            }
        }, COMMENTS_TIMEOUT_MS);
    }

    /**
     * The owner sees the options menu and not the request buttons, and anyone else sees the
     * reverse, so exactly one of the two groups is visible.
     */
    private final void updateOptionMenuVisibility() {
        ifViewAttached(new ViewAction<GigDetailsView>() {
            @Override
            public final void run(@NotNull GigDetailsView view) {
                User author = GigDetailsPresenter.this.getGig().getBrand();
                // A gig with no brand passes null, leaving the answer to how
                // UserPrefs.isCurrentUser treats null.
                boolean isOwner = UserPrefs.INSTANCE.isCurrentUser(author != null ? Integer.valueOf(author.getId()) : null);
                view.setOptionMenuVisible(isOwner);
                view.setRequestButtonsVisible(!isOwner);
            }
        });
    }

    /**
     * Only the positive button calls removePost; the negative button has no listener, so it just
     * closes the dialog and nothing is sent.
     */
    public final void attemptToRemovePost() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage(ai.norbero.fluents.R.string.confirm_deletion_gig)
                .setNegativeButton(ai.norbero.fluents.R.string.cancel, null)
                .setPositiveButton(ai.norbero.fluents.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                removePost();
            }
        });
        dialogBuilder.create().show();
    }

    public final void doReportGigAction() {
        final class ReportSentCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onDone();
                return Unit.INSTANCE;
            }

            public final void onDone() {
                GigDetailsPresenter.this.ifViewAttached(ReportSentAction.INSTANCE);
            }

            public ReportSentCallback() {
                super(0);
            }
        }
        // The report is filed under the type string "gig"; when PostActions calls back, the view
        // shows the report-sent message.
        PostActions.INSTANCE.reportPost(this.context, "gig", this.gig.getId(), new ReportSentCallback());
    }

    public final void editPostAction() {
        // Both checks must pass: the current user must be the gig's brand, and canProceed from the
        // base presenter must allow it.
        if (hasAccessToModifyPost() && canProceed()) {
            ifViewAttached(new ViewAction<GigDetailsView>() {
                @Override
                public final void run(@NotNull GigDetailsView view) {
                    view.openGigEditor(GigDetailsPresenter.this.getGig());
                }
            });
        }
    }

    @NotNull
    public final GigItem getGig() {
        return gig;
    }

    public final boolean hasAccessToModifyPost() {
        User author = gig.getBrand();
        return UserPrefs.INSTANCE.isCurrentUser(author != null ? Integer.valueOf(author.getId()) : null);
    }

    public final boolean isPostExist() {
        return isPostExist;
    }

    public final void onAuthorClick() {
        ifViewAttached(new ViewAction<GigDetailsView>() {
            @Override
            public final void run(@NotNull GigDetailsView view) {
                User author = GigDetailsPresenter.this.getGig().getBrand();
                // A gig without a brand opens nothing.
                if (author != null) {
                    view.openUserProfile(author.getId());
                }
            }
        });
    }

    public final void onPostImageClick() {
        ifViewAttached(new ViewAction<GigDetailsView>() {
            @Override
            public final void run(@NotNull GigDetailsView view) {
                String imageUrl = GigDetailsPresenter.this.getGig().getAvatar();
                // The avatar opens as a one-image array with null as the second argument; with no
                // avatar nothing happens.
                if (imageUrl != null) {
                    view.openImages(new String[]{imageUrl}, null);
                }
            }
        });
    }

    /**
     * On success the gig is reloaded so the view shows the new status; on error RejectErrorHandler
     * only hides progress.
     */
    public final void onRejectButtonClick() {
        if (canProceed()) {
            ifViewAttached(new ViewAction<GigDetailsView>() {
                @Override
                public final void run(@NotNull GigDetailsView view) {
                    view.showProgress();
                    final class RejectSuccessCallback extends Lambda implements Function1 {
                        /**
                         * The response, including any error it carries, is ignored; every success
                         * callback triggers a reload.
                         */
                        public final void invoke(@Nullable ProfileResponse response) {
                            GigDetailsPresenter presenter = GigDetailsPresenter.this;
                            presenter.loadPost(presenter.getGig().getId());
                        }

                        @Override
                        public Object invoke(Object response) {
                            invoke((ProfileResponse) response);
                            return Unit.INSTANCE;
                        }

                        public RejectSuccessCallback() {
                            super(1);
                        }
                    }
                    GigRepository.INSTANCE.changeStatus(GigDetailsPresenter.this.getGig().getId(), GigStatus.FLUENT_REJECTED.getRequestValue(), new RejectSuccessCallback(), new RejectErrorHandler(view));
                }
            });
        }
    }

    /**
     * Same flow as gigAction, but it sends the gig's own save action and shows progress through
     * ShowSaveProgressAction.
     */
    public final void onSaveGigClick() {
        if (canProceed()) {
            ifViewAttached(ShowSaveProgressAction.INSTANCE);
            final class SaveDoneCallback extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onDone();
                    return Unit.INSTANCE;
                }

                public final void onDone() {
                    GigDetailsPresenter presenter = GigDetailsPresenter.this;
                    presenter.loadPost(presenter.getGig().getId());
                }

                public SaveDoneCallback() {
                    super(0);
                }
            }
            GigRepository.INSTANCE.gigAction(gig.getId(), gig.getSaveAction(), new SaveDoneCallback());
        }
    }

    public final void onSendButtonClick() {
        if (canProceed()) {
            ifViewAttached(new ViewAction<GigDetailsView>() {
                @Override
                public final void run(@NotNull GigDetailsView view) {
                    String commentText = view.getCommentText();
                    // Empty text, or a gig that has not loaded, stops here; the input is cleared
                    // only after the text is passed on.
                    if (commentText.length() > 0 && GigDetailsPresenter.this.isPostExist()) {
                        GigDetailsPresenter.this.createOrUpdateComment(commentText);
                        view.clearCommentInput();
                    }
                }
            });
        }
    }

    /**
     * A status equal to the accepted value is ignored, since there is nothing left to request.
     */
    public final void onRequestBtnClick(@NotNull String status) {
        if (canProceed() && !status.equals(GigStatus.ACCEPTED.getValue())) {
            ifViewAttached(new ViewAction<GigDetailsView>() {
                @Override
                public final void run(@NotNull GigDetailsView view) {
                    view.showProgress();
                    final class RequestSuccessCallback extends Lambda implements Function1 {
                        public final void invoke(@Nullable ProfileResponse response) {
                            // A response that carries an error shows it and hides progress without
                            // reloading; a null response counts as no error and reloads.
                            if (GigDetailsPresenter.this.showError(response != null ? response.getError() : null)) {
                                view.hideProgress();
                            } else {
                                GigDetailsPresenter presenter = GigDetailsPresenter.this;
                                presenter.loadPost(presenter.getGig().getId());
                            }
                        }

                        @Override
                        public Object invoke(Object response) {
                            invoke((ProfileResponse) response);
                            return Unit.INSTANCE;
                        }

                        public RequestSuccessCallback() {
                            super(1);
                        }
                    }
                    // An inviting status becomes ACCEPTED and any other becomes FLUENT_REQUESTING.
                    // For example, if status equals BRAND_INVITING's value, ACCEPTED's request
                    // value is sent.
                    GigRepository.INSTANCE.changeStatus(GigDetailsPresenter.this.getGig().getId(),
                            (status.equals(GigStatus.BRAND_INVITING.getValue()) ? GigStatus.ACCEPTED
                            : GigStatus.FLUENT_REQUESTING).getRequestValue(), new RequestSuccessCallback(), new RequestErrorHandler(view));
                }
            });
        }
    }

    public final void removeComment(@NotNull String commentId) {
        ifViewAttached(ShowCommentRemoveProgressAction.INSTANCE);
    }

    /**
     * The id is parsed as a decimal int, so "42" is compared as 42, while a non-numeric id throws
     * NumberFormatException.
     */
    public final boolean hasAccessToEditComment(@NotNull String commentAuthorId) {
        return UserPrefs.INSTANCE.isCurrentUser(Integer.valueOf(Integer.parseInt(commentAuthorId)));
    }

    /**
     * Shows progress, sends the given action string for the gig and reloads when the repository
     * calls back; no error callback is passed.
     */
    public final void gigAction(@NotNull String action) {
        if (canProceed()) {
            ifViewAttached(ShowProgressAction.INSTANCE);
            final class ActionDoneCallback extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onDone();
                    return Unit.INSTANCE;
                }

                public final void onDone() {
                    GigDetailsPresenter presenter = GigDetailsPresenter.this;
                    presenter.loadPost(presenter.getGig().getId());
                }

                public ActionDoneCallback() {
                    super(0);
                }
            }
            GigRepository.INSTANCE.gigAction(gig.getId(), action, new ActionDoneCallback());
        }
    }

    public final void setGig(@NotNull GigItem gig) {
        this.gig = gig;
    }

    /**
     * Returns true and queues a ShowErrorAction when error is non-null, and false otherwise, so
     * callers can branch on the result.
     */
    private final boolean showError(String error) {
        if (error != null) {
            ifViewAttached(new ShowErrorAction(error));
            return true;
        }
        return false;
    }

    /**
     * Shows progress and fetches by id; the success callback hides progress whether or not a gig
     * came back. Repository errors go to GigRemovedErrorHandler, which shows the same removed
     * message but leaves isPostExist unchanged.
     */
    public final void loadPost(int postId) {
        ifViewAttached(new ViewAction<GigDetailsView>() {
            @Override
            public final void run(@NotNull GigDetailsView view) {
                view.showProgress();
                final class GigLoadedCallback extends Lambda implements Function1 {
                    public final void invoke(@Nullable GigResponse response) {
                        GigItem loadedGig;
                        if (response != null && (loadedGig = response.getGig()) != null) {
                            // The gig is stored before the view calls so they, and
                            // updateOptionMenuVisibility, read the new gig rather than the old
                            // one.
                            GigDetailsPresenter.this.setGig(loadedGig);
                            view.showGig(GigDetailsPresenter.this.getGig());
                            GigDetailsPresenter.this.isPostExist = true;
                            view.showGigInfo(GigDetailsPresenter.this.getGig());
                            view.showGigStatus(GigDetailsPresenter.this.getGig());
                            GigDetailsPresenter.this.updateOptionMenuVisibility();
                        } else {
                            // A response without a gig marks the post missing, which blocks
                            // sending comments.
                            GigDetailsPresenter.this.isPostExist = false;
                            view.showMessage(ai.norbero.fluents.R.string.error_gig_was_removed);
                        }
                        view.hideProgress();
                    }

                    @Override
                    public Object invoke(Object response) {
                        invoke((GigResponse) response);
                        return Unit.INSTANCE;
                    }

                    public GigLoadedCallback() {
                        super(1);
                    }
                }
                GigRepository.INSTANCE.loadGig(postId, new GigLoadedCallback(), new GigRemovedErrorHandler(view));
            }
        });
    }

    public final void updateComment(@NotNull String newText, @NotNull String commentId) {
        ifViewAttached(ShowCommentUpdateProgressAction.INSTANCE);
    }

    public final void getCommentsList(@NotNull Context activityContext, int postId) {
        attemptToLoadComments = true;
    }

    public final void updateCommentsVisibility(long commentsCount) {
        // The count rule lives in UpdateCommentsCountAction: zero hides the list and its progress,
        // and any other count shows the list.
        ifViewAttached(new UpdateCommentsCountAction(commentsCount));
    }

    // No-op.
    private final void createOrUpdateComment(String commentText) {}

    public static final class Companion {
        public Companion() {}
    }
}
