/*
 * Draws the PlayAllItem row. Each holder's view is inflated with a click listener that calls
 * onClick, and binding does nothing because the row carries no data.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The one play-all row of a details list.
 */
object PlayAllItem

/**
 * Delegate for the play-all row (item_play_all); a click goes to [onClick].
 */
class PlayAllDelegate(private val onClick: () -> Unit) : AdapterDelegate<List<Any>>(), DiffItemCallback<Any> {

  /**
   * PlayAllItem is an object, so an identity check matches only that one instance.
   */
  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
      oldItem === PlayAllItem && newItem === PlayAllItem

  override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] === PlayAllItem

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = ViewUtils.inflate(parent, LayoutIds.itemPlayAll)
    view.setOnClickListener { onClick() }
    return object : RecyclerView.ViewHolder(view) {}
  }

  /**
   * Left empty because the row looks the same whatever its position or payloads.
   */
  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                payloads: MutableList<Any>) {
  }
}
