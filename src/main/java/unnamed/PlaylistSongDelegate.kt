/*
 * Renders WeightedSong rows in an adapter-delegates list and tells rows apart by weight.
 * onBindViewHolder fills the title and the duration-plus-artist line and wires the row and menu
 * clicks to the bound item. It also stores that item in the SongHolder so that a later swipe can
 * delete it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Delegate for the song rows of playlist details (item_track). A row click, a swipe (through
 * [SongTouchCallback]) and the menu button go to their three functions.
 */
class PlaylistSongDelegate(
    private val onClick: (WeightedSong) -> Unit,
    private val onDelete: (WeightedSong) -> Unit,
    private val onMenuClick: (WeightedSong) -> Unit
) : AdapterDelegate<List<Any>>(), DiffItemCallback<Any> {

  /**
   * Two entries of the same song have different weights, so each stays its own row; a pair that
   * isn't two WeightedSongs is never the same item.
   */
  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
      oldItem is WeightedSong && newItem is WeightedSong && oldItem.weight == newItem.weight

  override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is WeightedSong

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
      SongHolder(ViewUtils.inflate(parent, LayoutIds.itemTrack))

  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                payloads: MutableList<Any>) {
    val item = items[position] as WeightedSong
    (holder as SongHolder).item = item
    val view = holder.itemView
    view.findViewById<TextView>(ViewIds.trackTitle).text = item.song.title
    view.findViewById<TextView>(ViewIds.trackInfo).text = TimeFormatter.formatDuration(item.song.duration) +
        " - " + TimeFormatter.artistName(view.context, item.song.artist)
    // The listeners are set on every bind, so a recycled view calls back with its current item and
    // not an earlier one.
    view.setOnClickListener { onClick(item) }
    view.findViewById<View>(ViewIds.menuButton).setOnClickListener { onMenuClick(item) }
  }

  inner class SongHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Set in onBindViewHolder; onSwiped must come after a bind, because reading an unset lateinit
     * throws.
     */
    lateinit var item: WeightedSong

    fun onSwiped() = onDelete(item)
  }
}
