package app.chat.list;

import android.view.View;

import app.base.fragment.BaseView2;
import app.model.SimpleValue;

import java.util.List;

/**
 * Dialogs are passed as SimpleValue items, not as Dialog objects.
 */
public interface DialogsView extends BaseView2 {
    void setLoading(boolean loading);
    void clearDialogs();

    void showDialogs(List<SimpleValue> dialogs);

    void refreshDialogs();

    void onItemClick(String id, View view);
    void onItemLongClick(String id, View view);
}
