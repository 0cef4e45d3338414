/*
 * Shared presenter for screens that create or edit a gig, built on ImagePresenter. createPost and
 * updatePost both require connectivity and an attached view, stop if the view rejects its input,
 * show progress, then hand the gig to GigRepository with a success callback and an error callback.
 * Both callbacks funnel into onPostSaved, which hides progress and either passes the saved gig to
 * the view or shows the subclass's failure message. loadHashtags and loadProfessions run shared
 * singleton actions that fetch lists through CommonManager for the view.
 */
package app.gig.base;

import android.content.Context;

import app.account.gig.GigRepository;
import app.ui.helpers.AppLog;
import app.mvp.base.image.ImagePresenter;
import app.model.GigItem;
import app.model.GigResponse;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import androidx.annotation.StringRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseGigPresenter<V extends BaseGigView> extends ImagePresenter<V> {

    public BaseGigPresenter(@NotNull Context context) {
        super(context);
    }

    /**
     * @return true, if the view requires an image for gig posting. Otherwise false.
     */
    public abstract boolean isImageRequired();

    /**
     * String resource shown by onPostSaved when saving fails, whether the repository returned no
     * response or reported an error.
     */
    @StringRes
    public abstract int getSaveFailMessage();

    /**
     * Does nothing when offline or when no view is attached, and shows no error in either case.
     */
    public final void createPost(@NotNull final GigItem gig) {
        if(isInternetConnected()) {
            ifViewAttached(new ViewAction<V>() {
                @Override
                public void run(@NotNull final V view) {
                    // When the view rejects its input, the method returns before showing progress,
                    // so no request is sent and no progress is left on screen.
                    if (!view.isInputValid()) {
                        return;
                    }

                    view.showProgress();
                    // Success callback. A null response counts as a failure because saved is
                    // response != null, so a null result shows the failure message.
                    final class CreateSuccess extends Lambda implements Function1 {
                        CreateSuccess() {
                            super(1);
                        }

                        public final void onSuccess(@Nullable GigResponse response) {
                            BaseGigPresenter.notifyPostSaved(BaseGigPresenter.this, response != null, response);
                        }

                        @Override
                        public Object invoke(Object result) {
                            this.onSuccess((GigResponse)result);
                            return Unit.INSTANCE;
                        }
                    }

                    // Error callback. The error text is ignored: it reports failure through the
                    // default-argument variant with mask 2, which forces the response to null. It
                    // then calls hideProgress on the view captured for this request.
                    final class CreateError extends Lambda implements Function1 {
                        CreateError() {
                            super(1);
                        }

                        public final void onError(@Nullable String it) {
                            BaseGigPresenter.notifyPostSaved$default(BaseGigPresenter.this, false, null, 2, null);
                            view.hideProgress();
                        }

                        @Override
                        public Object invoke(Object error) {
                            this.onError((String)error);
                            return Unit.INSTANCE;
                        }
                    }
                    // The outcome reaches the view only through these two callbacks.
                    GigRepository.createGig(
                            gig,
                            new CreateSuccess(),
                            new CreateError());
                }
            });
        }
    }

    /**
     * Same flow as createPost, but it shows a progress message instead of plain progress and sends
     * the gig to GigRepository.updateGig.
     */
    public final void updatePost(@NotNull GigItem gig) {
        if(isInternetConnected()) {
            ifViewAttached(new ViewAction<V>() {
                @Override
                public void run(@NotNull final V view) {
                    if (!view.isInputValid()) {
                        return;
                    }

                    view.showProgressMessage(ai.norbero.fluents.R.string.message_update_gig);
                    final class UpdateSuccess extends Lambda implements Function1 {
                        UpdateSuccess() {
                            super(1);
                        }

                        public final void onSuccess(@Nullable GigResponse response) {
                            BaseGigPresenter.notifyPostSaved(BaseGigPresenter.this, response != null, response);
                        }

                        @Override
                        public Object invoke(Object result) {
                            this.onSuccess((GigResponse)result);
                            return Unit.INSTANCE;
                        }
                    }

                    final class UpdateError extends Lambda implements Function1 {
                        UpdateError() {
                            super(1);
                        }

                        public final void onError(@Nullable String it) {
                            BaseGigPresenter.notifyPostSaved$default(BaseGigPresenter.this, false, null, 2, null);
                            view.hideProgress();
                        }

                        @Override
                        public Object invoke(Object error) {
                            this.onError((String)error);
                            return Unit.INSTANCE;
                        }
                    }
                    GigRepository.updateGig(gig, new UpdateSuccess(), new UpdateError());
                }
            });
        }
    }

    /**
     * Re-checks that a view is attached because it runs from repository callbacks. The view may
     * have detached since the request started, and if none is attached the result is dropped.
     */
    private final void onPostSaved(final boolean saved, final GigResponse gig) {
        ifViewAttached(new ViewAction<V>() {
            @Override
            public void run(@NotNull V view) {
                view.hideProgress();
                if (saved) {
                    view.onGigSaved(gig);
                    AppLog.logDebug(BaseGigPresenter.getTag(BaseGigPresenter.this), "Post was saved");
                } else {
                    view.showError(BaseGigPresenter.this.getSaveFailMessage());
                    AppLog.logDebug(BaseGigPresenter.getTag(BaseGigPresenter.this), "Failed to save a post");
                }
            }
        });
    }

    // Default-argument variant: bit 2 of the mask means the response was omitted and is null
    public static void notifyPostSaved$default(BaseGigPresenter presenter, boolean saved, GigResponse response, int mask, Object marker) {
        // A non-null marker throws, so callers must pass null here.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onPostSaved");
        } else {
            if ((mask & 2) != 0) {
                response = null;
            }

            presenter.onPostSaved(saved, response);
        }
    }

    /**
     * Static accessors for the inherited tag field; getTag supplies the log tag that onPostSaved
     * uses.
     */
    public static final void setTag(BaseGigPresenter presenter, String tag) {
        presenter.tag = tag;
    }

    public static final String getTag(BaseGigPresenter presenter) {
        return presenter.tag;
    }

    /**
     * Static entry point the callback classes use to reach the private onPostSaved.
     */
    public static final void notifyPostSaved(BaseGigPresenter presenter, boolean saved, GigResponse response) {
        presenter.onPostSaved(saved, response);
    }

    /**
     * Runs only if a view is attached. The shared action fetches hashtags and forwards them to
     * that view.
     */
    public final void loadHashtags() {
        this.ifViewAttached(LoadHashtagsAction.INSTANCE);
    }

    public final void loadProfessions() {
        this.ifViewAttached(LoadProfessionsAction.INSTANCE);
    }
}
