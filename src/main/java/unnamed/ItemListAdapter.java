/*
 * RecyclerView adapter for a reorderable song list. Pressing a row's divider stores the row's
 * position in a ClickTag on the item view and starts a drag through the listener. Each onItemMove
 * reorders a copy of the list and moves the row on screen. On drop, the stored start position and
 * the final position go to listener.onMove and the tag is cleared. Row clicks pass the bound entry
 * to onItemClick, and dimmed entries are drawn at half opacity.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> implements ItemMoveListener {

  public static final Companion COMPANION = new Companion(null);

  public interface ItemDragListener {
    void onStartDrag(RecyclerView.ViewHolder item);

    void onMove(int previousPosition, int newPosition);
  }

  public final ItemDragListener listener;
  public final Function1<SongPositionHolder, Unit> onItemClick;
  public List<SongPositionHolder> items;

  public ItemListAdapter(Function1<? super SongPositionHolder, Unit> onItemClick, ItemDragListener listener) {
    this.onItemClick = (Function1<SongPositionHolder, Unit>) onItemClick;
    this.listener = listener;
    // Ids come from song ids in getItemId, so two entries for the same song would report the same id.
    setHasStableIds(true);

    // The list stays empty until setItems supplies one.
    this.items = CollectionsKt.emptyList();
  }

  public final List<SongPositionHolder> getItems() {
    return items;
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    holder.bind(getItems().get(position));
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ItemViewHolder(ViewUtils.inflate(parent, LayoutIds.songItem));
  }

  public final void setItems(List<SongPositionHolder> songPositions) {
    this.items = songPositions;
    // Replaces the whole list and redraws every row, with no per-item diff.
    notifyDataSetChanged();
  }

  @Override
  public void onItemDrop(RecyclerView.ViewHolder holder) {
    // The tag is the ClickTag set on ACTION_DOWN in bind; clearing it here keeps a later drop from
    // reusing an old start position.
    ClickTag clickTag = (ClickTag) holder.itemView.getTag();
    holder.itemView.setTag(null);

    int newPosition = holder.getBindingAdapterPosition();
    // Example: a drag that starts at 2 and passes 3 to end at 4 reports onMove(2, 4), because the
    // tag still holds 2 while the holder is now bound at 4.
    listener.onMove(clickTag.getPosition(), newPosition);
  }

  @Override
  public void onItemMove(int fromPosition, int toPosition) {
    // Works on a mutable copy, since the current list may be immutable (it starts as an empty
    // list), then swaps the copy in.
    List<SongPositionHolder> mutableSongs = CollectionsKt.toMutableList(items);
    boolean moved = ListExtensions.move(mutableSongs, fromPosition, toPosition);
    this.items = mutableSongs;

    // Notifies only when move reports a change, so no row is moved on screen for a move the list
    // did not make.
    if (moved) {
      notifyItemMoved(fromPosition, toPosition);
    }
  }

  @Override
  public int getItemCount() {
    return getItems().size();
  }

  @Override
  public long getItemId(int position) {
    return getItems().get(position).getSong().getId();
  }

  public static final class ClickTag {
    public final int position;

    public ClickTag(int position) {
      this.position = position;
    }

    public final int getPosition() {
      return position;
    }
  }

  public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;
    public final View divider;
    public final TextView titleView;
    public final TextView subtitleView;

    public ItemViewHolder(View view) {
      super(view);
      icon = view.findViewById(ViewIds.itemIcon);
      divider = view.findViewById(ViewIds.itemDivider);
      titleView = view.findViewById(ViewIds.itemTitle);
      subtitleView = view.findViewById(ViewIds.itemSubtitle);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bind(SongPositionHolder songPosition) {
      itemView.setOnClickListener(view -> onItemClick.invoke(songPosition));
      divider.setOnTouchListener((view, motionEvent) -> {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          int clickPosition = getBindingAdapterPosition();
          itemView.setTag(new ClickTag(clickPosition));

          listener.onStartDrag(this);
        }

        // Returns false, so the divider does not consume the touch.
        return false;
      });
      titleView.setText(songPosition.getSong().getTitle());
      subtitleView.setText(TimeFormatter.format(itemView.getContext(), songPosition.getSong().getDuration()));
      ImageLoader.with(itemView.getContext())
          .load(songPosition.getSong())
          .into(icon);

      // Dimmed entries show title, subtitle and icon at 50% opacity; all others are fully opaque.
      subtitleView.setAlpha(songPosition.isDimmed() ? 0.5f : 1f);
      titleView.setAlpha(songPosition.isDimmed() ? 0.5f : 1f);
      icon.setAlpha(songPosition.isDimmed() ? 0.5f : 1f);
    }
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {}
  }
}
