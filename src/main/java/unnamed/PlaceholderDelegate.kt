/*
 * Draws PlaceholderItem rows in an adapter-delegate list. isForViewType claims positions that hold
 * a PlaceholderItem. onCreateViewHolder inflates the placeholder layout, and onBindViewHolder
 * copies the item's text into that layout's title view.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The row shown instead of the songs of an empty playlist.
 */
data class PlaceholderItem(val text: CharSequence)

/**
 * Delegate for the placeholder row (item_placeholder).
 */
class PlaceholderDelegate : AdapterDelegate<List<Any>>(), DiffItemCallback<Any> {

  /**
   * Any two placeholders match here regardless of their text, so a diff pairs an old placeholder
   * with a new one instead of treating them as different rows.
   */
  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
      oldItem is PlaceholderItem && newItem is PlaceholderItem

  override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is PlaceholderItem

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
      object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, LayoutIds.itemPlaceholder)) {}

  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                payloads: MutableList<Any>) {
    // The cast relies on isForViewType having routed only PlaceholderItem positions to this
    // delegate.
    holder.itemView.findViewById<TextView>(ViewIds.title).text = (items[position] as PlaceholderItem).text
  }
}
