/*
 * Redeclares, as overrides, the ScreenView methods the screens share: messages, toasts, snackbars,
 * progress, keyboard, network check and permission requests. It adds no member, so implementing it
 * means meeting ScreenView's contract under this name.
 */
package app.base.fragment;

import android.view.View;

import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BaseView extends ScreenView
{
    @Override
    void showMessageRes(@StringRes int resId);

    @Override
    void showErrorMessage(int message);

    @Override
    void showShortToast(int resId);

    @Override
    void closeKeyboard();

    @Override
    void showNotice(int message);

    @Override
    void stopProgress();

    @Override
    void showText(@NotNull String msg);

    @Override
    void showInfoText(@Nullable String content);

    @Override
    void showSnackbar(@NotNull View view, int resId);

    @Override
    void startProgress();

    @Override
    boolean isNetworkConnected();

    @Override
    void askPermission(@NotNull String permission);
}
