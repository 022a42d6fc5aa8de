package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows are moved by dragging: each step of a drag and the drop at its end.
 */
public interface ItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDrop(RecyclerView.ViewHolder holder);
}
