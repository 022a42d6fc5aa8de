/*
 * Lets playlist song rows be swiped left or right, while dragging is always refused. A finished
 * swipe is passed to the holder's onSwiped. While a row moves, onChildDraw paints red over the
 * row's bounds and a vertically centred delete icon, then lets the base class move the row.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipes a playlist song row away to either side, over a red background with a delete icon; other
 * rows do not move.
 */
class SongTouchCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
  private val background = ColorDrawable(Color.RED)
  private val icon = ContextCompat.getDrawable(context, DrawableIds.icDelete)!!

  /**
   * Returning 0 turns swiping off for every holder type other than SongHolder.
   */
  override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
      if (viewHolder is PlaylistSongDelegate.SongHolder) super.getSwipeDirs(recyclerView, viewHolder) else 0

  override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                      target: RecyclerView.ViewHolder): Boolean = false

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    (viewHolder as? PlaylistSongDelegate.SongHolder)?.onSwiped()
  }

  override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                           dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
    val view = viewHolder.itemView
    background.setBounds(view.left, view.top, view.right, view.bottom)
    background.draw(c)
    val top = view.top + (view.height - icon.intrinsicHeight) / 2
    // The icon is inset from the starting edge by the same gap as above it. Example: a row 1080
    // wide and 100 tall at top 0 with a 48 icon gives top 26, so a right swipe puts the icon at
    // left 26 and a left swipe at 1080-26-48 = 1006.
    val left = if (dX > 0) view.left + top - view.top else view.right - (top - view.top) - icon.intrinsicWidth
    icon.setBounds(left, top, left + icon.intrinsicWidth, top + icon.intrinsicHeight)
    icon.draw(c)
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
  }
}
