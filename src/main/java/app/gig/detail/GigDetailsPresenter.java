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

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0017\n\u0002\u0010\t\n\u0002\b\u0003\u0018\0 72\b\u0012\u0004\u0012\u00020\u00020\u0001:\u00017B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0006\u0010\u0012\u001a\u00020\u0013J\u0010\u0010\u0014\u001a\u00020\u00132\u0006\u0010\u0015\u001a\u00020\u0016H\u0002J\u0006\u0010\u0017\u001a\u00020\u0013J\u0006\u0010\u0018\u001a\u00020\u0013J\u0016\u0010\u0019\u001a\u00020\u00132\u0006\u0010\u001a\u001a\u00020\u001b2\u0006\u0010\u001c\u001a\u00020\u001dJ\u000e\u0010\u001e\u001a\u00020\u00132\u0006\u0010\u001f\u001a\u00020\u0016J\u000e\u0010 \u001a\u00020\u00072\u0006\u0010!\u001a\u00020\u0016J\u0006\u0010\"\u001a\u00020\u0007J\u000e\u0010#\u001a\u00020\u00132\u0006\u0010\u001c\u001a\u00020\u001dJ\u0006\u0010$\u001a\u00020\u0013J\u0006\u0010%\u001a\u00020\u0013J\u0006\u0010&\u001a\u00020\u0013J\u000e\u0010'\u001a\u00020\u00132\u0006\u0010(\u001a\u00020\u0016J\u0006\u0010)\u001a\u00020\u0013J\u0006\u0010*\u001a\u00020\u0013J\u000e\u0010+\u001a\u00020\u00132\u0006\u0010,\u001a\u00020\u0016J\b\u0010-\u001a\u00020\u0013H\u0002J\b\u0010.\u001a\u00020\u0013H\u0002J\u0012\u0010/\u001a\u00020\u00072\b\u00100\u001a\u0004\u0018\u00010\u0016H\u0002J\u0016\u00101\u001a\u00020\u00132\u0006\u00102\u001a\u00020\u00162\u0006\u0010,\u001a\u00020\u0016J\u000e\u00103\u001a\u00020\u00132\u0006\u00104\u001a\u000205J\b\u00106\u001a\u00020\u0013H\u0002R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\b\u001a\u00020\tX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u001e\u0010\u000f\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\u0007@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u00068", d2 = {"Lai/norbero/fluents/main/gig/detail/GigDetailsPresenter;",
        "Lai/norbero/fluents/main/base/BasePresenter;", "Lai/norbero/fluents/main/gig/detail/GigDetailsView;",
        "activity", "Landroid/app/Activity;", "(Landroid/app/Activity;)V", "attemptToLoadComments", "", "gig",
        "Lai/norbero/fluents/model/Gig;", "getGig", "()Lai/norbero/fluents/model/Gig;", "setGig",
        "(Lai/norbero/fluents/model/Gig;)V", "<set-?>", "isPostExist", "()Z", "postRemovingProcess",
        "attemptToRemovePost", "", "createOrUpdateComment", "commentText", "", "doReportGigAction", "editPostAction",
        "getCommentsList", "activityContext", "Landroid/content/Context;", "postId", "", "gigAction", "action",
        "hasAccessToEditComment", "commentAuthorId", "hasAccessToModifyPost", "loadPost", "onAuthorClick",
        "onPostImageClick", "onRejectButtonClick", "onRequestBtnClick", "status", "onSaveGigClick", "onSendButtonClick",
        "removeComment", "commentId", "removePost", "runHidingCommentProgressByTimeOut", "showError", "error",
        "updateComment", "newText", "updateCommentsVisibility", "commentsCount", "", "updateOptionMenuVisibility",
        "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
public final class GigDetailsPresenter extends BasePresenter<GigDetailsView> {
    public static final int COMMENTS_TIMEOUT_MS = 30000;
    public static final GigDetailsPresenter.Companion Companion = new GigDetailsPresenter.Companion();
    @NotNull
    public GigItem gig;
    public boolean isPostExist;
    public boolean postRemovingProcess;
    public boolean attemptToLoadComments;

    public GigDetailsPresenter(@NotNull Activity activity) {
        super(activity);
    }

    private final void removePost() {
        postRemovingProcess = true;
        ifViewAttached(new ViewAction<GigDetailsView>() {
            @Override
            public final void run(@NotNull GigDetailsView view) {
                view.showProgressWithText(ai.norbero.fluents.R.string.removing);
                final class RemoveFailureCallback extends Lambda implements Function1 {
                    public final void invoke(@Nullable String error) {
                        GigDetailsPresenter.this.postRemovingProcess = false;
                        view.showMessage(ai.norbero.fluents.R.string.error_fail_remove_post);
                    }

                    @Override
                    public Object invoke(Object o1) {
                        invoke((String) o1);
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
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (attemptToLoadComments) {
                    ifViewAttached(CommentProgressTimeoutAction.INSTANCE);
                }
            }
        }, COMMENTS_TIMEOUT_MS);
    }

    private final void updateOptionMenuVisibility() {
        ifViewAttached(new ViewAction<GigDetailsView>() {
            @Override
            public final void run(@NotNull GigDetailsView view) {
                User author = GigDetailsPresenter.this.getGig().getBrand();
                boolean isOwner = UserPrefs.INSTANCE.isCurrentUser(author != null ? Integer.valueOf(author.getId()) : null);
                view.setOptionMenuVisible(isOwner);
                view.setRequestButtonsVisible(!isOwner);
            }
        });
    }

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
        @Metadata(bv = {1, 0, 3}, d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
                "", "invoke"}, k = 3, mv = {1, 1, 16})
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
        PostActions.INSTANCE.reportPost(this.context, "gig", this.gig.getId(), new ReportSentCallback());
    }

    public final void editPostAction() {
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
                if (imageUrl != null) {
                    view.openImages(new String[]{imageUrl}, null);
                }
            }
        });
    }

    public final void onRejectButtonClick() {
        if (canProceed()) {
            ifViewAttached(new ViewAction<GigDetailsView>() {
                @Override
                public final void run(@NotNull GigDetailsView view) {
                    view.showProgress();
                    final class RejectSuccessCallback extends Lambda implements Function1 {
                        public final void invoke(@Nullable ProfileResponse response) {
                            GigDetailsPresenter presenter = GigDetailsPresenter.this;
                            presenter.loadPost(presenter.getGig().getId());
                        }

                        @Override
                        public Object invoke(Object o1) {
                            invoke((ProfileResponse) o1);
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
                    if (commentText.length() > 0 && GigDetailsPresenter.this.isPostExist()) {
                        GigDetailsPresenter.this.createOrUpdateComment(commentText);
                        view.clearCommentInput();
                    }
                }
            });
        }
    }

    public final void onRequestBtnClick(@NotNull String status) {
        if (canProceed() && !status.equals(GigStatus.ACCEPTED.getValue())) {
            ifViewAttached(new ViewAction<GigDetailsView>() {
                @Override
                public final void run(@NotNull GigDetailsView view) {
                    view.showProgress();
                    final class RequestSuccessCallback extends Lambda implements Function1 {
                        public final void invoke(@Nullable ProfileResponse response) {
                            if (GigDetailsPresenter.this.showError(response != null ? response.getError() : null)) {
                                view.hideProgress();
                            } else {
                                GigDetailsPresenter presenter = GigDetailsPresenter.this;
                                presenter.loadPost(presenter.getGig().getId());
                            }
                        }

                        @Override
                        public Object invoke(Object o1) {
                            invoke((ProfileResponse) o1);
                            return Unit.INSTANCE;
                        }

                        public RequestSuccessCallback() {
                            super(1);
                        }
                    }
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

    public final boolean hasAccessToEditComment(@NotNull String commentAuthorId) {
        return UserPrefs.INSTANCE.isCurrentUser(Integer.valueOf(Integer.parseInt(commentAuthorId)));
    }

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

    private final boolean showError(String error) {
        if (error != null) {
            ifViewAttached(new ShowErrorAction(error));
            return true;
        }
        return false;
    }

    public final void loadPost(int postId) {
        ifViewAttached(new ViewAction<GigDetailsView>() {
            @Override
            public final void run(@NotNull GigDetailsView view) {
                view.showProgress();
                final class GigLoadedCallback extends Lambda implements Function1 {
                    public final void invoke(@Nullable GigResponse response) {
                        GigItem loadedGig;
                        if (response != null && (loadedGig = response.getGig()) != null) {
                            GigDetailsPresenter.this.setGig(loadedGig);
                            view.showGig(GigDetailsPresenter.this.getGig());
                            GigDetailsPresenter.this.isPostExist = true;
                            view.showGigInfo(GigDetailsPresenter.this.getGig());
                            view.showGigStatus(GigDetailsPresenter.this.getGig());
                            GigDetailsPresenter.this.updateOptionMenuVisibility();
                        } else {
                            GigDetailsPresenter.this.isPostExist = false;
                            view.showMessage(ai.norbero.fluents.R.string.error_gig_was_removed);
                        }
                        view.hideProgress();
                    }

                    @Override
                    public Object invoke(Object o1) {
                        invoke((GigResponse) o1);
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
        ifViewAttached(new UpdateCommentsCountAction(commentsCount));
    }

    // No-op.
    private final void createOrUpdateComment(String commentText) {}

    public static final class Companion {
        public Companion() {}
    }
}
