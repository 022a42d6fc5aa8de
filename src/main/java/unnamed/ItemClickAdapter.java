/*
 * Adapter delegate for Artist entries. It inflates the clickable item layout, shows the artist's
 * title and image, and passes each click to a listener together with the image view, whose
 * transition name is derived from the artist id. It also serves as the diff callback and matches
 * rows by artist id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemClickAdapter extends AdapterDelegate<List<? extends Object>> implements DiffItemCallback<Object> {
    public final Function2<View, Artist, Unit> clickListener;

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Rows match only when both items are Artists with the same id; content comparison is left
        // to the default.
        return oldItem instanceof Artist && newItem instanceof Artist && ((Artist) oldItem).getId() == ((Artist) newItem).getId();
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        return DiffItemCallback.DefaultImpls.getChangePayload(this, oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return DiffItemCallback.DefaultImpls.areContentsTheSame(this, oldItem, newItem);
    }

    public ItemClickAdapter(Function2<? super View, ? super Artist, Unit> clickListener) {
        this.clickListener = (Function2<View, Artist, Unit>) clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Every holder gets the same listener; each holder tracks which artist it shows.
        return new ItemClickAdapter.ItemClickViewHolder(ViewUtils.inflate(parent, LayoutIds.item_click), this.clickListener);
    }

    @Override
    public boolean isForViewType(List<? extends Object> data, int position) {
        return data.get(position) instanceof Artist;
    }

    @Override
    public void onBindViewHolder(List<? extends Object> data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((ItemClickAdapter.ItemClickViewHolder) holder).bind((Artist) data.get(position));
    }

    public static final class ItemClickViewHolder extends RecyclerView.ViewHolder {
        public final Function2<View, Artist, Unit> clickCallback;
        public final ItemClickBinding binding;
        /**
         * Set on every bind and read at click time; it stays null until the first bind.
         */
        public Artist item;

        public ItemClickViewHolder(View itemView, Function2<? super View, ? super Artist, Unit> clickCallback) {
            super(itemView);
            this.clickCallback = (Function2<View, Artist, Unit>) clickCallback;
            this.binding = ItemClickBinding.bind(itemView);
            // The click listener is installed once per holder and reads item when clicked, so a
            // recycled holder needs no new listener.
            itemView.setOnClickListener(v -> ItemClickViewHolder.onItemClick(this, v));
        }

        public static final void onItemClick(ItemClickViewHolder holder, View view) {
            Artist item = holder.item;
            // Clicks that arrive before any bind are ignored.
            if (item != null) {
                holder.clickCallback.invoke(holder.binding.image, item);
            }
        }

        public final void bind(Artist item) {
            this.item = item;
            ItemClickBinding binding = this.binding;
            // Holders are recycled, so the transition name is reset on each bind to match the
            // current artist's id.
            binding.image.setTransitionName(TransitionNames.INSTANCE.artistTransitionName(item.getId()));
            binding.title.setText(TimeFormatter.artistName(itemView.getContext(), item.getName()));
            ImageLoader.with(itemView.getContext()).load(item).into(binding.image);
        }
    }
}
