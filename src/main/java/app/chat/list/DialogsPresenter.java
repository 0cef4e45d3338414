/*
 * Drives the dialog list screen. Initial loading and pull-to-refresh both go through loadDialogs,
 * which asks an attached view to refresh its dialogs. It switches on the loading indicator first
 * only when the presenter reports an internet connection.
 */
package app.chat.list;

import android.content.Context;
import android.view.View;

import app.base.fragment.BasePresenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import androidx.annotation.NonNull;

public class DialogsPresenter extends BasePresenter<DialogsView> {
    public DialogsPresenter(Context context) {
        super(context);

    }

    public void loadDialogs() {
        if(isInternetConnected()) {
            ifViewAttached(new ViewAction<DialogsView>() {
                @Override
                public void run(@NonNull DialogsView view) {
                    view.setLoading(true);
                    view.refreshDialogs();
                }
            });
        }else{
            // When offline, the view is refreshed without setLoading(true), so no loading state is
            // switched on. Nothing happens at all if no view is attached.
            ifViewAttached(DialogsView::refreshDialogs);
        }
    }

    public void onRefresh() {
        loadDialogs();
    }

    public void onItemClick(String id, View view) {

    }

    public void onItemLongClick(String id, View view) {

    }
}
