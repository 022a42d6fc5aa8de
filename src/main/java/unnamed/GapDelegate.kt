package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Delegate for one row that is only an empty gap of the given height in dp (at least one pixel),
 * filled with the given colour.
 */
open class GapDelegate(private val item: Any, private val heightDp: Int, private val color: Int = 0) :
    AdapterDelegate<List<Any>>(), DiffItemCallback<Any> {

  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem === item && newItem === item

  override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] === item

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = View(parent.context)
    view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        maxOf(1, (heightDp * parent.resources.displayMetrics.density).toInt()))
    view.setBackgroundColor(color)
    return object : RecyclerView.ViewHolder(view) {}
  }

  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                payloads: MutableList<Any>) {
  }
}
