package j.k.a.touch;

/**
 * Callbacks from a drag/swipe helper, given adapter positions.
 */
public interface ItemMoveListener {
    void onItemMove(int from_pos, int to_pos);
    void onItemDismiss(int pos);
}
