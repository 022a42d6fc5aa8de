/*
 * ItemTouchHelper callback for a reorderable list. Each drag step is reported to the
 * ItemMoveListener as a from/to pair of adapter positions. When the gesture ends, the listener
 * gets one drop call, but only if a move happened. A swipe in either horizontal direction passes
 * the row's adapter position to onSwiped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Drags rows up and down (started from the row's handle) and swipes them away to either side,
 * over a background in the theme's accent colour.
 */
public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final ItemMoveListener adapter;
    public final Function1<Integer, Unit> onSwiped;
    public final ColorDrawable background;
    public boolean dragged;

    public ItemTouchCallback(Context context, ItemMoveListener adapter, Function1<Integer, Unit> onSwiped) {
        this.adapter = adapter;
        this.onSwiped = onSwiped;
        this.background = new ColorDrawable(ThemeUtils.resolveColor(context, AttrIds.colorAccent));
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Records that a move happened, so clearView reports a drop only after a real drag, not
        // after a swipe or a drag that never moved.
        dragged = true;
        adapter.onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        // Returning true tells ItemTouchHelper the move was applied.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        onSwiped.invoke(viewHolder.getBindingAdapterPosition());
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (dragged) {
            // Reset before notifying, so the next gesture starts clean.
            dragged = false;
            adapter.onItemDrop(viewHolder);
        }
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
            float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View item = viewHolder.itemView;
            // The bounds are the row's layout edges without the swipe offset, so the colour fills
            // the row's slot. super then draws the row shifted by dX on top of it.
            background.setBounds(item.getLeft(), item.getTop(), item.getRight(), item.getBottom());
            background.draw(canvas);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
