package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Insets every item by the gap on all sides and pads the list so its rim is the edge wide.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int edge;
    public final int gap;

    public ItemSpacingDecoration(int edge, int gap) {
        this.edge = edge;
        this.gap = gap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(gap, gap, gap, gap);
        int padding = Math.max(edge - gap, 0);
        if (parent.getPaddingLeft() != padding) {
            parent.setPadding(padding, padding, padding, padding);
            parent.setClipToPadding(false);
        }
    }
}
