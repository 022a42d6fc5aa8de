/*
 * Shows MenuItem titles in a RecyclerView and reports taps through a Kotlin callback. The adapter
 * holds the item list and one callback. onCreateViewHolder inflates an item_menu row and gives
 * each holder that same callback. onBindViewHolder passes the item at the position to the holder's
 * bind, which sets the title and installs a click listener that invokes the callback with that
 * item.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    public final List<MenuItem> items;
    public final Function1<MenuItem, Unit> onItemClick;

    public static final class MenuViewHolder extends RecyclerView.ViewHolder {
        public final Function1<MenuItem, Unit> onClick;
        public final TextView titleView;

        public MenuViewHolder(View view, Function1<? super MenuItem, Unit> onClick) {
            super(view);
            // The unchecked cast only narrows the wildcard type so the callback can be invoked
            // with a MenuItem.
            this.onClick = (Function1<MenuItem, Unit>) onClick;
            titleView = (TextView) view.findViewById(ViewIds.title);
        }

        public final void bind(MenuItem menuItem) {
            titleView.setText(menuItem.getTitle());
            MenuViewHolder holder = this;
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows, not the one it was first created for.
            itemView.setOnClickListener(view -> onItemClicked(holder, menuItem, view));
        }

        public static final void onItemClicked(MenuViewHolder holder, MenuItem menuItem, View view) {
            holder.onClick.invoke(menuItem);
        }
    }

    public MenuAdapter(List<? extends MenuItem> list, Function1<? super MenuItem, Unit> onItemClick) {
        // The list is stored as given, not copied, so getItemCount and onBindViewHolder read its
        // current contents.
        this.items = (List<MenuItem>) list;
        this.onItemClick = (Function1<MenuItem, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MenuViewHolder(ViewUtils.inflate(viewGroup, LayoutIds.item_menu), this.onItemClick);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder menuViewHolder, int position) {
        menuViewHolder.bind(this.items.get(position));
    }
}
