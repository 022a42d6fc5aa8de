/*
 * Adapter delegate that claims list positions holding an InfoItem, inflates the summary layout for
 * them and fills in title, unit and value. It also serves as the diff callback for those items.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public final class InfoItemAdapter extends AdapterDelegate<List<? extends Object>> implements DiffItemCallback<Object> {
    @Override
    public Object getChangePayload(Object o, Object o2) {
        return DiffItemCallback.DefaultImpls.getChangePayload(this, o, o2);
    }

    @Override
    public boolean areItemsTheSame(Object o, Object o2) {
        // Any two InfoItems count as the same row regardless of content, so only
        // areContentsTheSame decides whether a changed item is rebound.
        return o instanceof InfoItem && o2 instanceof InfoItem;
    }

    @Override
    public boolean areContentsTheSame(Object o, Object o2) {
        return DiffItemCallback.DefaultImpls.areContentsTheSame(this, o, o2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new InfoItemViewHolder(ViewUtils.inflate(parent, LayoutIds.summary_layout));
    }

    @Override
    public boolean isForViewType(List<? extends Object> data, int position) {
        return data.get(position) instanceof InfoItem;
    }

    /**
     * Payloads are ignored, and every bind sets all three texts.
     */
    @Override
    public void onBindViewHolder(List<? extends Object> data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((InfoItemViewHolder) holder).bind((InfoItem) data.get(position));
    }

    public static final class InfoItemViewHolder extends RecyclerView.ViewHolder {
        public final SummaryLayoutBinding binding;

        public InfoItemViewHolder(View itemView) {
            super(itemView);
            this.binding = SummaryLayoutBinding.bind(itemView);
        }

        /**
         * Every text is set on each bind, so a recycled holder never shows a previous item's
         * values.
         */
        public final void bind(InfoItem item) {
            SummaryLayoutBinding binding = this.binding;
            binding.titleView.setText(item.getTitle());
            binding.unitView.setText(item.getUnit().format(itemView.getContext()));
            binding.valueView.setText(item.getValue().format(itemView.getContext()));
        }
    }
}
