/*
 * Holder callbacks for the start and end of a drag or swipe.
 */
package j.k.a.touch;

public interface DraggableViewHolder {
    void onItemSelected();
    void onItemClear();
}
