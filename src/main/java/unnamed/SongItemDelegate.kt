/*
 * Renders the song rows of artist details and wraps the clicked track in a SongClick before
 * calling either callback. Unlike SongDelegate, it keeps no view references. Each bind looks up
 * the title, the info line and the menu button by id and sets new listeners. Rows are matched by
 * track id.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Delegate for the song rows of artist details (item_track): title, then album and length. A row
 * click and the menu button go to their two functions.
 */
class SongItemDelegate(
    private val onClick: (SongClick) -> Unit,
    private val onMoreClick: (SongClick) -> Unit
) : AdapterDelegate<List<Any>>(), DiffItemCallback<Any> {

  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
      oldItem is Track && newItem is Track && oldItem.id == newItem.id

  override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is Track

  /**
   * An anonymous holder is enough, because binding finds its views through itemView every time.
   */
  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
      object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, LayoutIds.itemTrack)) {}

  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                payloads: MutableList<Any>) {
    val track = items[position] as Track
    val view = holder.itemView
    view.findViewById<TextView>(ViewIds.trackTitle).text = track.title
    // Here the info line is the duration, then " - ", then the album name rather than the artist.
    view.findViewById<TextView>(ViewIds.trackInfo).text = TimeFormatter.formatDuration(track.duration) +
        " - " + TimeFormatter.albumName(view.context, track.album)
    view.setOnClickListener { onClick(SongClick(track)) }
    view.findViewById<View>(ViewIds.menuButton).setOnClickListener { onMoreClick(SongClick(track)) }
  }
}
