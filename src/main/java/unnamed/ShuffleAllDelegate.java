/*
 * Renders the shuffle-all row in a delegated RecyclerView list and forwards its clicks to the
 * supplied function. The row is recognised by the ShuffleAllItem marker in both isForViewType and
 * areItemsTheSame. Binding does nothing because the row shows no item data.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Delegate for the shuffle-all row (item_shuffle_all); a click goes to the function.
 */
public final class ShuffleAllDelegate extends AdapterDelegate<List<? extends Object>> implements DiffItemCallback<Object> {
    public final Function0<Unit> onClick;

    public ShuffleAllDelegate(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public Object getChangePayload(Object o, Object o2) {
        return DiffItemCallback.DefaultImpls.getChangePayload(this, o, o2);
    }

    @Override
    public boolean areItemsTheSame(Object o, Object o2) {
        // ShuffleAllItem has a private constructor and one shared instance, so any two markers
        // count as the same item and the row stays stable across list updates.
        return o instanceof ShuffleAllItem && o2 instanceof ShuffleAllItem;
    }

    @Override
    public boolean areContentsTheSame(Object o, Object o2) {
        return DiffItemCallback.DefaultImpls.areContentsTheSame(this, o, o2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = ViewUtils.inflate(parent, LayoutIds.itemShuffleAll);
        // The listener is attached once here rather than on bind, since it needs no per-position
        // data.
        view.setOnClickListener(v -> onClick.invoke());
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public boolean isForViewType(List<? extends Object> data, int position) {
        return data.get(position) instanceof ShuffleAllItem;
    }

    @Override
    public void onBindViewHolder(List<? extends Object> data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    }

    /**
     * The one shuffle-all row of a list.
     */
    public static final class ShuffleAllItem {
        public static final ShuffleAllItem INSTANCE = new ShuffleAllItem();

        private ShuffleAllItem() {
        }
    }
}
