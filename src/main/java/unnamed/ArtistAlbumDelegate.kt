/*
 * Draws each Album in a mixed item list as a row and reports clicks on it, so it can sit beside
 * other delegates in one adapter. isForViewType claims only the positions that hold an Album.
 * onBindViewHolder fills the views and rebinds the click listener. areItemsTheSame lets a diff
 * match albums by id alone.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Delegate for the album rows of artist details (item_category): cover, title and year. A click
 * passes the album and its cover.
 */
class ArtistAlbumDelegate(private val onClick: (Album, View) -> Unit) :
    AdapterDelegate<List<Any>>(), DiffItemCallback<Any> {

  /**
   * Returns false for any pair that is not two albums. Albums with the same id count as the same
   * item even if their name or year changed.
   */
  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
      oldItem is Album && newItem is Album && oldItem.id == newItem.id

  override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is Album

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
      object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, LayoutIds.item_category)) {}

  /**
   * The listener is replaced on every bind, so a recycled row reports the album it now shows
   * rather than an earlier one.
   */
  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                payloads: MutableList<Any>) {
    val album = items[position] as Album
    val view = holder.itemView
    val cover = view.findViewById<ImageView>(ViewIds.image)
    view.findViewById<TextView>(ViewIds.title).text = TimeFormatter.formatTitle(view.context, album.name)
    // An album without a year leaves the subtitle empty instead of showing null.
    view.findViewById<TextView>(ViewIds.subtitle).text = album.year?.toString() ?: ""
    // The cover passed along with the album is the same view the image is loaded into.
    view.setOnClickListener { onClick(album, cover) }
    ImageLoader.with(view.context).load(album).placeholder(DrawableIds.placeholder).into(cover)
  }
}
