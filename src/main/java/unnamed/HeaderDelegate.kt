/*
 * Adapter delegate that takes Header items, inflates item_header for them and writes each title
 * into header_title.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Delegate for the title row of artist details (item_header).
 */
class HeaderDelegate : AdapterDelegate<List<Any>>(), DiffItemCallback<Any> {

  /**
   * The title row of a details list.
   */
  data class Header(val title: String)

  /**
   * Any two Header items match, whatever their titles, so a list that still has a header keeps it
   * as the same item across diffs.
   */
  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem is Header && newItem is Header

  override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is Header

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
      object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, LayoutIds.item_header)) {}

  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                payloads: MutableList<Any>) {
    // The cast holds because isForViewType routes only Header items to this delegate.
    holder.itemView.findViewById<TextView>(ViewIds.header_title).text = (items[position] as Header).title
  }
}
