package app.base.fragment;

import android.view.View;

import f.b.s0;

import v.e.b.d;
import v.e.b.e_2;

/**
 * Lists the shared view operations again so that fragment and activity views expose one contract.
 */
public interface BaseView extends ScreenView
{
    @Override
    void showMessageRes(@s0 int resId);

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
    void showText(@d String msg);

    @Override
    void showInfoText(@e_2 String content);

    @Override
    void showSnackbar(@d View view, int resId);

    @Override
    void startProgress();

    /**
     * The presenter treats this as the network check and acts on its result.
     */
    @Override
    boolean isNetworkConnected();

    @Override
    void askPermission(@d String permission);
}
