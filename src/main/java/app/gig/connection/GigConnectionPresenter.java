/*
 * Drives the gig connection screen. Content loads, the friends list and invites each start only
 * when isInternetConnected() holds; otherwise they do nothing and the view gets no feedback. A
 * content request becomes a LoadContentAction that runs against the attached view. The friends
 * list and invite replies come back through callback objects. Every view update is wrapped in a
 * view action, so nothing touches the view while none is attached.
 */
package app.gig.connection;

import android.app.Activity;

import app.account.CommonManager;
import app.account.gig.GigRepository;
import app.base.fragment.BasePresenter;
import app.config.GigStatus;
import app.model.ProfileResponse;
import app.model.User;
import app.ui.helpers.UserPrefs;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter for the gig connection screen: every view update goes through ifViewAttached() as an
 * action object, and each network step first checks for a connection.
 */
public final class GigConnectionPresenter extends BasePresenter<GigConnectionView> {

    public GigConnectionPresenter(@NotNull Activity activity) {
        super(activity);
    }

    /**
     * Static bridge that lets the inner callback classes hand an action to ifViewAttached(). With
     * no view attached, the action is not run.
     */
    public static final void dispatchToView(GigConnectionPresenter presenter, ViewAction action) {
        presenter.ifViewAttached(action);
    }

    /**
     * Does no network work itself. The repository call happens inside LoadContentAction.run, so it
     * starts only once a view is attached and it gets that view for its callbacks.
     */
    private final void getFluentJoinGig(String type, int gigId, int page) {
        if (isInternetConnected()) {
            ifViewAttached(new LoadContentAction(type, gigId, page));
        }
    }

    public final void getAllFriends() {
        if (isInternetConnected()) {
            // Enters the loading state before the request. ShowFriendsAction hides it again once
            // the list arrives.
            ifViewAttached(ClearViewAction.INSTANCE);
            CommonManager.Companion.getAllFriends$default(CommonManager.Companion, 0, new FriendsLoadedCallback(), 1, null);
        }
    }

    /**
     * One-argument Kotlin callback for the friends list. invoke casts the argument to a user list
     * and forwards it to the view as an action, so a result that arrives after the view detaches
     * is ignored.
     */
    final class FriendsLoadedCallback extends Lambda implements Function1 {
        public final void onFriendsLoaded(List<User> users) {
            dispatchToView(GigConnectionPresenter.this, new ShowFriendsAction(users));
        }

        @Override
        public Object invoke(Object users) {
            onFriendsLoaded((List)users);
            return Unit.INSTANCE;
        }

        FriendsLoadedCallback() {
            super(1);
        }
    }

    public static final void showErrorOnView(GigConnectionPresenter presenter, String error) {
        presenter.showError(error);
    }

    // Bit 1 of mask selects the default type, bit 4 the default page.
    public static void getContent$default(GigConnectionPresenter presenter, String type, int gigId, int page, int mask, Object marker) {
        // For example, mask 5 with page 3 calls getContent("all", gigId, 1), while mask 0 passes
        // the given type and page through unchanged.
        presenter.getContent((mask & 1) != 0 ? "all" : type, gigId, (mask & 4) != 0 ? 1 : page);
    }

    /**
     * A null message, such as the one from a null invite reply, causes no view update at all.
     */
    private final void showError(String message) {
        if (message != null)
            ifViewAttached(new ShowErrorAction(message));
    }

    /**
     * Shows the shared-invite reply's message through showError, whatever that message says. A
     * null reply shows nothing.
     */
    final class SharedInviteResultCallback extends Lambda implements Function1 {
        public final void onSharedResult(ProfileResponse profileResponse) {
            showErrorOnView(GigConnectionPresenter.this, profileResponse != null ? profileResponse.getMessage() : null);
        }

        @Override
        public Object invoke(Object response) {
            onSharedResult((ProfileResponse)response);
            return Unit.INSTANCE;
        }

        SharedInviteResultCallback() {
            super(1);
        }
    }

    /**
     * Handles the brand-invite reply the same way SharedInviteResultCallback handles the shared
     * one.
     */
    final class BrandInviteResultCallback extends Lambda implements Function1 {
        public final void onBrandResult(ProfileResponse profileResponse) {
            showErrorOnView(GigConnectionPresenter.this, profileResponse != null ? profileResponse.getMessage() : null);
        }

        @Override
        public Object invoke(Object response) {
            onBrandResult((ProfileResponse)response);
            return Unit.INSTANCE;
        }

        BrandInviteResultCallback() {
            super(1);
        }
    }

    public final void getContent(@NotNull String type, int gigId, int page) {
        // Throws on a null type before any connection check or view action.
        Intrinsics.checkParameterIsNotNull(type, "type");
        getFluentJoinGig(type, gigId, page);
    }

    public final void sendInviteUser(int gigId, int userId) {
        if (isInternetConnected()) {
            // The fluent flag picks the request: fluent users share the gig with FLUENT_SHARED
            // status, and everyone else invites with BRAND_INVITING. In both cases the second
            // callback discards its string.
            if (UserPrefs.INSTANCE.isFluent()) {
                GigRepository.shareGigWithUser(gigId, userId, GigStatus.FLUENT_SHARED.getValue(), new SharedInviteResultCallback(), IgnoreStringCallback.INSTANCE);
            } else {
                GigRepository.inviteUserToGig(gigId, userId, GigStatus.BRAND_INVITING.getValue(), new BrandInviteResultCallback(), IgnoreInviteResultCallback.INSTANCE);
            }
        }
    }
}
