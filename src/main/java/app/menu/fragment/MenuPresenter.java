/*
 * Presenter for the menu screen; it only hands the host activity to BasePresenter.
 */
package app.menu.fragment;

import android.app.Activity;

import app.base.fragment.BasePresenter;

import org.jetbrains.annotations.NotNull;

public final class MenuPresenter extends BasePresenter<MenuView> {
    public MenuPresenter(@NotNull Activity activity) {
        super(activity);
    }
}
