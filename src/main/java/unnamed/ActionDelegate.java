/*
 * Puts the single action row into a list-driven RecyclerView and lets DiffUtil track it. The row
 * is matched by identity against the ActionItem singleton, both for choosing the delegate and for
 * diffing. Both button listeners are attached once, when the view holder is created, and they call
 * the two functions passed to the constructor.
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
 * Delegate for the action row (item_actions): its two buttons run the two functions.
 */
public final class ActionDelegate extends AdapterDelegate<List<? extends Object>> implements DiffItemCallback<Object> {
    /**
     * Runs when the actionCreate button is tapped.
     */
    public final Function0<Unit> onCreateClick;
    /**
     * Runs when the actionSecond button is tapped.
     */
    public final Function0<Unit> onSecondClick;

    public ActionDelegate(Function0<Unit> onCreateClick, Function0<Unit> onSecondClick) {
        this.onCreateClick = onCreateClick;
        this.onSecondClick = onSecondClick;
    }

    @Override
    public boolean areItemsTheSame(Object o, Object o2) {
        // There is only one action row, so two items count as the same only when both are the
        // ActionItem singleton.
        return o == ActionItem.INSTANCE && o2 == ActionItem.INSTANCE;
    }

    @Override
    public boolean areContentsTheSame(Object o, Object o2) {
        // Content comparison uses the interface's default implementation instead of its own rule.
        return DiffItemCallback.DefaultImpls.areContentsTheSame(this, o, o2);
    }

    @Override
    public Object getChangePayload(Object o, Object o2) {
        return DiffItemCallback.DefaultImpls.getChangePayload(this, o, o2);
    }

    @Override
    public boolean isForViewType(List<? extends Object> data, int position) {
        // Uses reference equality, so only the shared INSTANCE matches and a separately built
        // ActionItem would not.
        return data.get(position) == ActionItem.INSTANCE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = ViewUtils.inflate(parent, LayoutIds.itemActions);
        // The listeners are set here rather than in onBindViewHolder because the row carries no
        // per-item data, so nothing changes when a holder is reused.
        view.findViewById(ViewIds.actionCreate).setOnClickListener(v -> onCreateClick.invoke());
        view.findViewById(ViewIds.actionSecond).setOnClickListener(v -> onSecondClick.invoke());
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Left empty on purpose: the row's views and listeners are all set up in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(List<? extends Object> data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    }
}
