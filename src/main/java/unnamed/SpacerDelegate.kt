package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Delegate for an empty gap above the similar artists in artist details.
 */
class SpacerDelegate : AdapterDelegate<List<Any>>(), DiffItemCallback<Any> {

  /**
   * The one row this delegate draws.
   */
  object Item

  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem === Item && newItem === Item

  override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] === Item

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = View(parent.context)
    view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        (16 * parent.resources.displayMetrics.density).toInt())
    return object : RecyclerView.ViewHolder(view) {}
  }

  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                payloads: MutableList<Any>) {
  }
}
