/*
 * Drives a post details screen: it fetches a post by id through PostActions, shows it on the
 * attached view and then asks the view to load comments, and it runs likes, shares, deletion,
 * complaints and comment changes. Every view update goes through ifViewAttached, so callbacks that
 * arrive after the view detaches touch no UI. The post field must hold a post before any method
 * that reads getPost runs. commentsLoaded gates comment creation, and commentProgressVisible links
 * the comment-loading timeout to the arrival of comments.
 */
package app.post.details.presenter;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import ai.norbero.fluents.R;

import app.account.PostActions;
import app.base.fragment.BasePresenter;
import app.model.CommentsListResponse;
import app.model.GigCrudResponse;
import app.model.Metadata;
import app.model.Post;
import app.ui.helpers.UserPrefs;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PostDetailsPresenter extends BasePresenter<PostDetailsView> {

  /**
   * Thirty seconds in milliseconds, the delay handed to Handler.postDelayed for the
   * comment-loading timeout.
   */
  public static final int COMMENT_PROGRESS_TIMEOUT = 30 * 1000;
  public static final Companion Companion = new Companion();

  /**
   * Set true when a comment request starts and cleared by updateCommentsVisibility once comments
   * arrive; the delayed timeout shows the retry state only if it is still true.
   */
  public boolean commentProgressVisible;
  public boolean commentsRefreshPending;

  /**
   * True only after fetchPost returned a post, and set back to false when a load returns none;
   * createOrUpdateComment refuses to send while it is false.
   */
  public boolean commentsLoaded;

  public final boolean isCommentsLoaded() {
    return commentsLoaded;
  }

  /**
   * Has no initializer, so it is null until setPost or a successful fetchPost assigns it; every
   * getPost().getX() call before then throws a NullPointerException.
   */
  @NotNull
  public Post post;


  /**
   * True when the post's author id matches the signed-in user according to UserPrefs.
   */
  public final boolean hasAccessToModifyPost() {
    return UserPrefs.INSTANCE.isCurrentUser(getPost().getAuthorId());
  }

  public final boolean hasAccessToEditComment(@NotNull String commentAuthorId) {
    // Integer.parseInt throws NumberFormatException when commentAuthorId is not a decimal integer
    // string.
    return UserPrefs.INSTANCE.isCurrentUser(Integer.parseInt(
          commentAuthorId));
  }

  /*
   * true  the message was handed to the view
   * false there was no message
   */
  private boolean showErrorMessage(final String message) {
    if (message != null) {
      ifViewAttached(new ViewAction<PostDetailsView>() {
                 @Override public void run(@NotNull PostDetailsView v) {
                   v.showError(message);
                 }
               }
      );
      return true;
    } else {
      return false;
    }
  }

  private void onReportSent() {
    ifViewAttached(new ViewAction<PostDetailsView>() {
               @Override public void run(@NotNull PostDetailsView view) {
                 view.setProgressVisible(false);
                 view.showMessage(R.string.report_sent);
               }
             }
    );
  }

  // Switches the comments area to its retry state if no comments arrived before the timeout.
  private void showCommentProgressWithTimeout() {
    // The flag is raised before the timer is scheduled, so comments that arrive inside 30 seconds
    // clear it and the timer then does nothing.
    commentProgressVisible = true;
    // A Handler built with no arguments uses the calling thread's Looper, so this must run on a
    // thread that has one, such as the main thread.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        // Earlier timers are not cancelled; each one reads the shared flag as it stands when it
        // fires.
        if (commentProgressVisible) {
          ifViewAttached(new ViewAction<PostDetailsView>() {
                     @Override public void run(@NotNull PostDetailsView view) {
                       view.setCommentsProgressVisible(false);
                       view.setRetryVisible(true);
                     }
                   }
          );
        }
      }
    }, COMMENT_PROGRESS_TIMEOUT);
  }

  /**
   * Only the post's author sees the edit and delete options; the general progress indicator is
   * hidden here too, since this runs after a post has loaded.
   */
  private void updateOptionMenuVisibility() {
    ifViewAttached(new ViewAction<PostDetailsView>() {
               @Override public void run(@NotNull PostDetailsView view) {
                 final boolean isCurrentUser =
                       UserPrefs.INSTANCE.isCurrentUser(getPost().getAuthorId());
                 view.setEditOptionVisible(isCurrentUser);
                 view.setDeleteOptionVisible(isCurrentUser);
                 view.setProgressVisible(false);
               }
             }
    );
  }

  /**
   * Only asks for confirmation, and on confirm calls the view's onDeleteConfirmed; no delete
   * request is sent from here.
   */
  public final void attemptToDeletePost() {
    ifViewAttached(new ViewAction<PostDetailsView>() {
               @Override public void run(@NotNull final PostDetailsView view) {
                 // the error callback is left to its default value
                 PostActions.INSTANCE.showDeleteDialog(context, getPost().getId(),
                       new Function0<Unit>() {
                         @Override public Unit invoke() {
                           view.onDeleteConfirmed();
                           return Unit.INSTANCE;
                         }
                       });
               }
             }
    );
  }

  /**
   * Sends the delete with type "post". On success RemovePostAction runs; on failure a null or
   * empty error is replaced by the general error string, since TextUtils.isEmpty is true for both.
   */
  public final void postRemovingProcess() {
    PostActions.INSTANCE.deletePost(context, "post", getPost().getId(),
          new RemovePostAction(),
          new Function1<String, Unit>() {
            @Override public Unit invoke(@Nullable String error) {
              showErrorMessage(TextUtils.isEmpty(error) ? context.getString(R.string.error_general) : error);
              return Unit.INSTANCE;
            }
          },
          getPost());
  }

  /**
   * Loads no data: when the current user wrote the post and the device is online, it opens the
   * edit screen with the current post, and otherwise does nothing.
   */
  public final void loadPost() {
    if (hasAccessToModifyPost() && isInternetConnected()) {
      ifViewAttached(new ViewAction<PostDetailsView>() {
                 @Override public void run(@NotNull PostDetailsView view) {
                   view.openEditPost(getPost());
                 }
               }
      );
    }
  }

  public final void deleteComment(@NotNull final String commentId) {
    ifViewAttached(new ViewAction<PostDetailsView>() {
               @Override public void run(@NotNull PostDetailsView it) {
                 it.showLoading();
                 // The request starts inside the view action, so calling this while no view is
                 // attached sends nothing at all.
                 PostActions.INSTANCE.deleteComment(commentId,
                       new DeleteCommentAction(),
                       new Function1<String, Unit>() {
                         // The loading indicator is hidden here only on failure; the success path
                         // reloads the comments instead.
                         @Override public Unit invoke(@Nullable String error) {
                           it.hideLoading();
                           showErrorMessage(TextUtils.isEmpty(error) ? context.getString(R.string.error_general) : error);
                           return Unit.INSTANCE;
                         }
                       });
               }

               // Reloads from page 1 so the list no longer shows the removed comment.
               final class DeleteCommentAction implements Function0<Unit> {
                 @Override public Unit invoke() {
                   PostDetailsPresenter.this.ifViewAttached(new ViewAction<PostDetailsView>() {
                             @Override public void run(@NotNull PostDetailsView view) {
                               view.loadComments(1);
                             }
                           }
                   );
                   return Unit.INSTANCE;
                 }
               }

             }
    );
  }

  public final void createOrUpdateComment(@NotNull String commentText) {
    // Nothing is sent, and no message is shown, when offline, when the text is empty, or before a
    // post has loaded; despite the name, only createComment is called.
    if (isInternetConnected() && commentText.length() > 0 && isCommentsLoaded()) {
      PostActions.INSTANCE.createComment(getPost().getId(), commentText,
            new CreateCommentAction(),
            new Function1<String, Unit>() {
              @Override public Unit invoke(@Nullable String error) {
                showErrorMessage(TextUtils.isEmpty(error) ? context.getString(R.string.error_general) : error);
                return Unit.INSTANCE;
              }
            });
    }

  }

  public final void getCommentsList(final int postId, final int page) {
    // The timeout starts before the request, and the error callback below discards its message, so
    // a failed load shows up only as the retry state once 30 seconds pass.
    showCommentProgressWithTimeout();
    PostActions.INSTANCE.getComments(postId, page,
          new LoadCommentsAction(page),
          new Function1<String, Unit>() {
            @Override public Unit invoke(@Nullable String error) {
              return Unit.INSTANCE;
            }
          });
  }

  @NotNull
  public final Post getPost() {
    return post;
  }

  public final void setPost(@NotNull Post post) {
    this.post = post;
  }

  public final void onAuthorClick(@NotNull View authorView) {
    ifViewAttached(new ViewAction<PostDetailsView>() {
               @Override public void run(@NotNull PostDetailsView view) {
                 view.openUserProfile(getPost().getAuthorId());
               }
             }
    );
  }

  public final void handleSharePostClick(@Nullable View v) {
    // Offline taps do nothing. Share errors are ignored, and success shows a message and fetches
    // the post again to refresh what is shown.
    if (isInternetConnected()) {
      PostActions.INSTANCE
            .sharePost(context,
                  getPost(),
                  new SharePostAction(),
                  new Function1<String, Unit>() {
                    @Override public Unit invoke(@Nullable String error) {
                      return Unit.INSTANCE;
                    }
                  });
    }

  }

  public final void addComplain() {
    ifViewAttached(new ViewAction<PostDetailsView>() {
               @Override public void run(@NotNull final PostDetailsView v) {
                 // A share's complaint targets its original post; a post without one is reported
                 // itself.
                 Post post = getPost().getOriginalPost();
                 v.showComplainDialog(post != null ? post.getId() : getPost().getId(), false);

               }
             }
    );
  }

  /**
   * Clearing commentProgressVisible cancels the effect of any pending timeout; commentsCount is
   * null when the response had no pagination data.
   */
  private void updateCommentsVisibility(final Integer commentsCount) {
    ifViewAttached(new ViewAction<PostDetailsView>() {
               @Override public void run(@NotNull PostDetailsView view) {
                 commentProgressVisible = false;
                 view.setRetryVisible(false);
                 view.setCommentsProgressVisible(false);
                 view.updateCommentsCount(commentsCount);
               }
             }
    );
  }

  public final void fetchPost(final int postId) {
    // LoadPostAction handles a response and LoadPostErrorAction handles a failure.
    PostActions.INSTANCE.loadPost(postId,
          new LoadPostAction(),
          new LoadPostErrorAction());
  }

  public final void handleLikeClick(@Nullable View v) {
    // Offline taps do nothing and errors are dropped; on success ToggleLikeAction fetches the
    // whole post again.
    if (isInternetConnected()) {
      PostActions.INSTANCE
            .toggleLike(getPost().getId(),
                  new ToggleLikeAction(),
                  new Function1<String, Unit>() {
                    @Override public Unit invoke(@Nullable String error) {
                      return Unit.INSTANCE;
                    }
                  });
    }
  }

  public final void updateComment(@NotNull final String newText, @NotNull final String commentId) {
    ifViewAttached(new ViewAction<PostDetailsView>() {
               @Override public void run(@NotNull PostDetailsView it) {
                 // The request is sent only while a view is attached. No loading indicator is
                 // shown and errors are ignored; success reloads page 1.
                 PostActions.INSTANCE.updateComment(commentId, newText,
                       new UpdateCommentAction(),
                       new Function1<String, Unit>() {
                         @Override public Unit invoke(@Nullable String error) {
                           return Unit.INSTANCE;
                         }
                       });
               }

               final class UpdateCommentAction implements Function0<Unit> {
                 @Override public Unit invoke() {
                   PostDetailsPresenter.this.ifViewAttached(new ViewAction<PostDetailsView>() {
                             @Override public void run(@NotNull PostDetailsView view) {
                               view.loadComments(1);
                             }
                           }
                   );
                   return Unit.INSTANCE;
                 }
               }
             }
    );
  }

  /**
   * Holds no members and is used by nothing shown here.
   */
  public static final class Companion {

    public Companion() {
    }
  }

  final class RemovePostAction implements Function0<Unit> {
    @Override public Unit invoke() {
      // The post is marked deleted before it is posted on the default EventBus, so subscribers
      // receive this same object with the flag already set; the screen is closed after that.
      getPost().setDeleted(1);
      EventBus.getDefault().post(getPost());
      ifViewAttached(new ViewAction<PostDetailsView>() {
                 @Override public void run(@NotNull PostDetailsView view) {
                   view.finish();
                 }
               }
      );
      return Unit.INSTANCE;
    }
  }

  final class SharePostAction implements Function1<Post, Unit> {
    @Override public Unit invoke(@NotNull final Post it) {
      ifViewAttached(new ViewAction<PostDetailsView>() {
                 @Override public void run(@NotNull PostDetailsView view) {
                   view.showSuccess(R.string.share_post_success);
                 }
               }
      );
      // Fetches the post again by its current id so that its shown state matches the server after
      // sharing.
      fetchPost(getPost().getId());
      return Unit.INSTANCE;
    }
  }

  final class LoadPostAction implements Function1<GigCrudResponse, Unit> {

    @Override public Unit invoke(@Nullable final GigCrudResponse response) {
      ifViewAttached(new ViewAction<PostDetailsView>() {
                 @Override public void run(@NotNull PostDetailsView view) {
                   Post loadedPost;
                   // A null response and a response without a post are treated alike: comments
                   // stay disabled and the post is reported as removed.
                   if (response == null || (loadedPost = response.getGig()) == null) {
                     commentsLoaded = false;
                     view.showMessage(R.string.error_post_was_removed);
                   } else {
                     // The post is replaced first, because showPost, updateOptionMenuVisibility
                     // and later calls all read getPost.
                     PostDetailsPresenter.this.setPost(loadedPost);
                     view.showPost(getPost());
                     commentsLoaded = true;
                     updateOptionMenuVisibility();
                     view.loadComments(1);
                   }

                   // Runs on both branches, so the loading indicator is hidden whether or not a
                   // post came back.
                   view.hideLoading();
                 }
               }
      );
      return Unit.INSTANCE;
    }
  }

  final class LoadPostErrorAction implements Function1<String, Unit> {
    @Override public Unit invoke(@Nullable String error) {
      ifViewAttached(new ViewAction<PostDetailsView>() {
                 @Override public void run(@NotNull PostDetailsView view) {
                   // Any load error is reported as a removed post, whatever message error holds.
                   view.hideLoading();
                   view.showMessage(R.string.error_post_was_removed);
                 }
               }
      );
      return Unit.INSTANCE;
    }
  }

  // <editor-fold defaultstate="collapsed" desc="Actions">

  final class LoadCommentsAction implements Function1<CommentsListResponse, Unit> {
    /**
     * The page this request asked for, passed on with the comments so the view receives them with
     * their page number.
     */
    private final int page;

    LoadCommentsAction(int page) {
      this.page = page;
    }

    @Override public Unit invoke(@NotNull final CommentsListResponse response) {
      ifViewAttached(new ViewAction<PostDetailsView>() {
                 @Override public void run(@NotNull PostDetailsView view) {
                   view.showComments(response.getComments(), page);
                   // getMetadata() is dereferenced without a check, while a missing pagination
                   // only turns the count into null.
                   Metadata.Pagination pagination = response.getMetadata().getPagination();
                   updateCommentsVisibility(pagination != null ? pagination.getTotal() : null);
                   view.hideLoading();
                 }
               }
      );
      return Unit.INSTANCE;
    }
  }


  final class CreateCommentAction implements Function0<Unit> {
    @Override public Unit invoke() {
      ifViewAttached(new ViewAction<PostDetailsView>() {
                 @Override
                 public void run(@NotNull PostDetailsView v) {
                   // Reloads the comments from page 1 so that the new comment appears.
                   v.loadComments(1);
                 }
               }
      );
      return Unit.INSTANCE;
    }
  }

  final class ToggleLikeAction implements Function1<Post, Unit> {

    @Override public Unit invoke(@NotNull Post it) {
      // The post passed back in it is not used; the post is fetched again by id instead.
      fetchPost(getPost().getId());
      return Unit.INSTANCE;
    }
  }

// </editor-fold>


  public PostDetailsPresenter(@NotNull Activity activity) {
    // The activity is passed to BasePresenter; the context used by the dialogs and string lookups
    // in this class is not set anywhere in this class.
    super(activity);
  }
}
