/*
 * Draws TrackItem rows in a delegated list adapter and tells the diff which rows hold the same
 * track. On each bind, views are looked up and both click listeners are reset to the row's current
 * item.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * A track row of album details.
 */
data class TrackItem(val track: Track)

/**
 * Delegate for album track rows (item_track): title, then length and artists. A row click and the
 * menu button go to their two functions.
 */
class TrackDelegate(
    private val onClick: (TrackItem) -> Unit,
    private val onMenuClick: (TrackItem) -> Unit
) : AdapterDelegate<List<Any>>(), DiffItemCallback<Any> {

  /**
   * Rows match by track id, so an edited track keeps its row; a pair that is not both TrackItem
   * never matches.
   */
  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
      oldItem is TrackItem && newItem is TrackItem && oldItem.track.id == newItem.track.id

  override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is TrackItem

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
      object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, LayoutIds.itemTrack)) {}

  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                payloads: MutableList<Any>) {
    val item = items[position] as TrackItem
    val view = holder.itemView
    view.findViewById<TextView>(ViewIds.trackTitle).text = item.track.title
    // Example: a 185-second track with no named artist shows "3:05 - " followed by the
    // unknown-artist text, since getArtist returns null then.
    view.findViewById<TextView>(ViewIds.trackInfo).text = TimeFormatter.formatDuration(item.track.duration) +
        " - " + TimeFormatter.artistName(view.context, item.track.artist)
    view.setOnClickListener { onClick(item) }
    view.findViewById<View>(ViewIds.menuButton).setOnClickListener { onMenuClick(item) }
  }
}
