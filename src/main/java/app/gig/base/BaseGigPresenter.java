package app.gig.base;

import android.content.Context;

import app.account.gig.GigRepository;
import app.ui.helpers.AppLog;
import app.mvp.base.image.ImagePresenter;
import app.model.GigItem;
import app.model.GigResponse;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import androidx.annotation.StringRes;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
    bv = {1, 0, 3},
    d1 = "\0<\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\b&\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\b\u0012\u0004\u0012\u0002H\u00010\u0003B\r\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u0011J\u000e\u0010\u0012\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u0011J\u0006\u0010\u0013\u001a\u00020\u000fJ\u0006\u0010\u0014\u001a\u00020\u000fJ\u001c\u0010\u0015\u001a\u00020\u000f2\u0006\u0010\u0016\u001a\u00020\b2\n\b\u0002\u0010\u0017\u001a\u0004\u0018\u00010\u0018H\u0002R\u0012\u0010\u0007\u001a\u00020\bX\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\tR\u0014\u0010\n\u001a\u00020\u000b8gX\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\f\u0010\r\u00a8\u0006\u0019",
    d2 = {"Lapp/main/gig/BaseGigPresenter;", "V", "Lapp/main/gig/BaseGigView;", "Lapp/main/base/pickImageBase/PickImagePresenter;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "isImageRequired", "", "()Z", "saveFailMessage", "", "getSaveFailMessage", "()I", "doCreatePost", "", "gig", "Lapp/model/Gig;", "doEditPost", "getHashtags", "getProfessions", "onPostSaved", "success", "it", "Lapp/model/ResponseGigCrud;", "app_release"},
    k = 1,
    mv = {1, 1, 16}
)
public abstract class BaseGigPresenter<V extends BaseGigView> extends ImagePresenter<V> {

    public BaseGigPresenter(@NotNull Context context) {
        super(context);
    }

    /**
     * @return true, if the view requires an image for gig posting. Otherwise false.
     */
    public abstract boolean isImageRequired();

    @StringRes
    public abstract int getSaveFailMessage();

    public final void createPost(@NotNull final GigItem gig) {
        if(isInternetConnected()) {
            ifViewAttached(new ViewAction<V>() {
                @Override
                public void run(@NotNull final V view) {
                    if (!view.isInputValid()) {
                        return;
                    }

                    view.showProgress();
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
                    GigRepository.createGig(
                            gig,
                            new CreateSuccess(),
                            new CreateError());
                }
            });
        }
    }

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
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onPostSaved");
        } else {
            if ((mask & 2) != 0) {
                response = null;
            }

            presenter.onPostSaved(saved, response);
        }
    }

    public static final void setTag(BaseGigPresenter presenter, String tag) {
        presenter.tag = tag;
    }

    public static final String getTag(BaseGigPresenter presenter) {
        return presenter.tag;
    }

    public static final void notifyPostSaved(BaseGigPresenter presenter, boolean saved, GigResponse response) {
        presenter.onPostSaved(saved, response);
    }

    public final void loadHashtags() {
        this.ifViewAttached(LoadHashtagsAction.INSTANCE);
    }

    public final void loadProfessions() {
        this.ifViewAttached(LoadProfessionsAction.INSTANCE);
    }
}
