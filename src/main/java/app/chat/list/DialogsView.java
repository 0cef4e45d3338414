/*
 * Contract the dialog list screen gives its presenter: loading state, clearing, showing and
 * refreshing the list, and click callbacks keyed by item id.
 */
package app.chat.list;

import android.view.View;

import app.base.fragment.ScreenView;
import app.model.SimpleValue;

import java.util.List;

public interface DialogsView extends ScreenView {
    void setLoading(boolean loading);
    void clearDialogs();

    void showDialogs(List<SimpleValue> dialogs);

    void refreshDialogs();

    void onItemClick(String id, View view);
    void onItemLongClick(String id, View view);
}
