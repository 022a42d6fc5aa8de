/*
 * Renders a CarouselItem entry of a mixed list as a horizontal RecyclerView of artists. The
 * delegate claims positions holding a CarouselItem and creates a CarouselViewHolder that owns an
 * inner CarouselItemAdapter. Each bind feeds that adapter the item's artist list. One click
 * callback is handed from the delegate through the adapter to every artist view holder. A click
 * reports the bound Artist together with its thumbnail ImageView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class CarouselDelegate extends AdapterDelegate<List<? extends Object>> {

    /**
     * Shared by every holder this delegate creates. It is stored narrowed to Artist and View
     * arguments, since a callback accepting their supertypes also accepts these.
     */
    public final Function2<Artist, View, Unit> clickListener;

    public CarouselDelegate(Function2<? super Artist, ? super View, Unit> clickListener) {
        this.clickListener = (Function2) clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {

        return new CarouselViewHolder(ViewUtils.inflate(viewGroup, LayoutIds.carousel), this.clickListener);
    }

    @Override
    public boolean isForViewType(List<? extends Object> list, int position) {
        // Returns false for any element that is not a CarouselItem, so only those positions are
        // bound here.
        return list.get(position) instanceof CarouselItem;
    }

    @Override
    public void onBindViewHolder(List<? extends Object> list, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The casts hold because isForViewType matched this position and onCreateViewHolder only
        // creates CarouselViewHolder instances.
        final CarouselItem carouselItem = (CarouselItem) list.get(position);
        ((CarouselViewHolder) holder).bind(carouselItem);
    }

    public static final class CarouselViewHolder extends RecyclerView.ViewHolder {

        public final CarouselDelegate.CarouselItemAdapter adapter;

        public final RecyclerView recyclerView;

        public CarouselViewHolder(View view, Function2<? super Artist, ? super View, Unit> clickListener) {
            super(view);

            this.recyclerView=view.findViewById(ViewIds.carouselList);
            this.adapter=new CarouselItemAdapter(clickListener);
            // Horizontal and not reversed, so the first artist sits at the start edge.
            recyclerView.setLayoutManager(
                    new LinearLayoutManager(view.getContext(),RecyclerView.HORIZONTAL,false)
            );
            // Nested scrolling is disabled so scrolls of this inner list are not passed on to an
            // enclosing scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(this.adapter);
            recyclerView.setEdgeEffectFactory(new EdgeEffectFactory(this.recyclerView,0,2,null));
            // The gap is a quarter of the itemSpacing dimension in pixels, using integer division,
            // so 18px gives 4px.
            recyclerView.addItemDecoration(
                    new ItemSpacingDecoration(0, view.getResources().getDimensionPixelSize(DimensionIds.itemSpacing) / 4));
        }

        public final void bind(CarouselItem carouselItem) {
            // Replaces the whole artist list when a recycled holder gets a new carousel. The list
            // reference is stored as given.
            this.adapter.setItems(carouselItem.getItems());
        }
    }


    public static final class CarouselItemAdapter extends RecyclerView.Adapter<CarouselDelegate.CarouselItemAdapter.CarouselItemViewHolder> {

        public final Function2<Artist, View, Unit> clickListener;

        /**
         * Starts empty so getItemCount returns 0 before the first setItems call.
         */
        public List<Artist> items = CollectionsKt.emptyList();

        public CarouselItemAdapter(Function2<? super Artist, ? super View, Unit> clickListener) {
            this.clickListener = (Function2) clickListener;
        }

        @Override
        public CarouselDelegate.CarouselItemAdapter.CarouselItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            return new CarouselItemViewHolder(ViewUtils.inflate(viewGroup, LayoutIds.carouselItem), this.clickListener);
        }

        @Override
        public void onBindViewHolder(CarouselDelegate.CarouselItemAdapter.CarouselItemViewHolder holder, int position) {
            holder.bind(this.items.get(position));
        }

        public final void setItems(List<Artist> list) {
            this.items = list;
            // A full refresh: every visible row is rebound, with no per-item change notifications.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public static final class CarouselItemViewHolder extends RecyclerView.ViewHolder {

            /**
             * Null until the first bind, so handleClick ignores any click before then.
             */
            public Artist item;

            public final Function2<Artist, View, Unit> listener;

            public final ImageView thumbView;

            public final TextView titleView;

            public CarouselItemViewHolder(View view, Function2<? super Artist, ? super View, Unit> clickListener) {
                super(view);

                this.listener = (Function2) clickListener;
                this.thumbView = view.findViewById(ViewIds.itemImage);
                this.titleView = view.findViewById(ViewIds.itemTitle);
                // The listener is set once per holder and reads item at click time. A holder
                // recycled onto another artist therefore reports the new artist without
                // re-registering.
                view.setOnClickListener(view1 -> {
                    CarouselDelegate.CarouselItemAdapter.CarouselItemViewHolder.handleClick(this, view1);
                });

            }

            public static final void handleClick(CarouselDelegate.CarouselItemAdapter.CarouselItemViewHolder holder, View view) {
                final Artist value = holder.item;
                if (value != null) {
                    // The second argument is the thumbnail view, not the whole row that was
                    // clicked.
                    holder.listener.invoke(value, holder.thumbView);
                }
            }

            public final void bind(Artist item) {
                this.item = item;
                this.titleView.setText(item.getName());

                // The Artist object itself is the load model. The same drawable is given for
                // placeholder, error and fallback, so every not-loaded state looks the same.
                ImageLoader.with(itemView.getContext())
                        .load(item)
                        .placeholder(DrawableIds.placeholder)
                        .error(DrawableIds.placeholder)
                        .fallback(DrawableIds.placeholder)
                        .into(this.thumbView);
            }
        }
    }

}
