/*
 * Draws the AlbumLoader.Header row of the album details list. Any header item selects this
 * delegate. When the header changes, DiffUtil treats it as the same row and rebinds it in place
 * instead of removing and inserting it.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Delegate for the header row of album details (item_album_header): title and info line.
 */
class AlbumHeaderDelegate : AdapterDelegate<List<Any>>(), DiffItemCallback<Any> {

  /**
   * Any two headers count as the same item, since the list holds at most one, so a new title or
   * info line causes a change rather than a move.
   */
  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
      oldItem is AlbumLoader.Header && newItem is AlbumLoader.Header

  override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is AlbumLoader.Header

  /**
   * The holder has no fields; the text views are looked up again on every bind.
   */
  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
      object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, LayoutIds.itemAlbumHeader)) {}

  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                payloads: MutableList<Any>) {
    // The cast is safe because isForViewType accepted this position only when it held a Header.
    val header = items[position] as AlbumLoader.Header
    holder.itemView.findViewById<TextView>(ViewIds.albumTitle).text = header.title
    holder.itemView.findViewById<TextView>(ViewIds.albumArtist).text = header.info
  }
}
