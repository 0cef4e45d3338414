/*
 * Receives drag moves between positions and swipe dismissals.
 */
package j.k.a.touch;

public interface ItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}
