/*
 * Lets the user reorder the library tabs and show or hide each one in a RecyclerView. The list is
 * copied from TabsManager once and then edited in place, and each move or toggle writes the whole
 * list back. touchHelper must be attached to the RecyclerView for the drag handles to work; its
 * DragCallback routes each move to moveTab.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.oblevik.app.managers.TabsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The library tabs in their order, each with a visibility box and a drag handle. Every move or
 * toggle is saved through TabsManager.
 */
public final class TabsAdapter extends RecyclerView.Adapter<TabsAdapter.Holder> {
    public final TabsManager tabsManager;
    public final List<TabItem> tabs;
    public final ItemTouchHelper touchHelper = new ItemTouchHelper(new DragCallback());

    public TabsAdapter(TabsManager tabsManager) {
        this.tabsManager = tabsManager;
        // Copies the loaded tabs so edits change only this adapter's list.
        this.tabs = new ArrayList<>(tabsManager.loadTabs());
    }

    public void moveTab(int from, int to) {
        // Swaps the two rows and saves the list again on every move reported during a drag.
        Collections.swap(tabs, from, to);
        notifyItemMoved(from, to);
        tabsManager.saveTabs(tabs);
    }

    public void setTabVisible(int position, boolean visible) {
        // A TabItem cannot be changed, so a new one with the same type replaces it.
        tabs.set(position, new TabItem(tabs.get(position).getType(), visible));
        tabsManager.saveTabs(tabs);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemTab, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TabItem tab = tabs.get(position);
        // Clears the old listener before setChecked, so binding a recycled holder does not call
        // setTabVisible for the row it showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(tab.getType().titleRes);
        holder.checkBox.setChecked(tab.isVisible());
        // The position is read at click time, so a row that has moved since binding updates its
        // current entry.
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> setTabVisible(holder.getBindingAdapterPosition(), checked));
        holder.itemView.findViewById(ViewIds.dragHandle).setOnTouchListener((v, event) -> {
            touchHelper.startDrag(holder);
            // Returns false so the touch is not consumed after the drag starts.
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public Holder(View itemView) {
            super(itemView);
            this.checkBox = itemView.findViewById(ViewIds.tabCheckbox);
        }
    }

    public final class DragCallback extends ItemTouchHelper.SimpleCallback {
        public DragCallback() {
            // Up and down drags only; a swipe mask of 0 means onSwiped is not triggered.
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            moveTab(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Turned off so drags start only from the handle's touch listener.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        }
    }
}
