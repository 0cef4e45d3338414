/*
 * Hands a whole list of items to the receiver in one call.
 */
package app.search.callback;

import java.util.List;

public interface ListCallback<T> {
    void onList(List<T> list);
}
