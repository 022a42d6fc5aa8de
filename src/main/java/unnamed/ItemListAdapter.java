package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows SongPosition rows that can be reordered by dragging. Each row's stable id is its song id.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> implements ItemCollection {

  public static final Companion COMPANION = new Companion(null);

  public interface ItemClickListener {
    void onClick(RecyclerView.ViewHolder item);

    void onMove(int previousPosition, int newPosition);
  }

  public final ItemClickListener listener;
  public final Function<SongPosition, Unit> onItemClick;
  public List<SongPosition> items;

  public ItemListAdapter(Function<? super SongPosition, Unit> onItemClick, ItemClickListener listener) {
    this.onItemClick = (Function<SongPosition, Unit>) onItemClick;
    this.listener = listener;
    // Ids come from song ids in j, so two entries for the same song would report the same id.
    setHasStableIds(true);

    this.items = CollectionUtils.emptyList();
  }

  public final List<SongPosition> getItems() {
    return items;
  }

  @Override
  public void v(ItemViewHolder holder, int position) {
    holder.bind(getItems().get(position));
  }

  @Override
  public ItemViewHolder x(ViewGroup parent, int viewType) {
    return new ItemViewHolder(ViewUtils.inflate(parent, LayoutIds.songItem));
  }

  /**
   * Stores the given list as it is and refreshes every row.
   */
  public final void setItems(List<SongPosition> songPositions) {
    this.items = songPositions;
    n();
  }

  /**
   * The tag must have been set by the divider's touch-down handler. The move is reported from that
   * recorded start position to the holder's current position, and then the tag is cleared.
   */
  @Override
  public void onItemDrop(RecyclerView.ViewHolder holder) {
    ClickTag clickTag = (ClickTag) holder.a.getTag();
    holder.a.setTag(null);

    int newPosition = holder.k();
    listener.onMove(clickTag.getPosition(), newPosition);
  }

  /**
   * The moved list from toMutableList replaces items. RecyclerView is told of the move only when
   * ListUtils.move reports one.
   */
  @Override
  public void onItemMove(int fromPosition, int toPosition) {
    List<SongPosition> mutableSongs = CollectionUtils.toMutableList(items);
    boolean moved = ListUtils.move(mutableSongs, fromPosition, toPosition);
    this.items = mutableSongs;

    if (moved) {
      q(fromPosition, toPosition);
    }
  }

  @Override
  public int i() {
    return getItems().size();
  }

  @Override
  public long j(int position) {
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
      icon = view.findViewById(AppViewIds.itemIcon);
      divider = view.findViewById(AppViewIds.itemDivider);
      titleView = view.findViewById(AppViewIds.itemTitle);
      subtitleView = view.findViewById(AppViewIds.itemSubtitle);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bind(SongPosition songPosition) {
      a.setOnClickListener(view -> onItemClick.invoke(songPosition));
      // Returns false so the touch is not consumed and the divider still gets later events.
      divider.setOnTouchListener((view, motionEvent) -> {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          int clickPosition = k();
          // Saves where the row started before any drag, so onItemDrop can report the original
          // position.
          a.setTag(new ClickTag(clickPosition));

          listener.onClick(this);
        }

        return false;
      });
      titleView.setText(songPosition.getSong().getTitle());
      subtitleView.setText(TimeFormatter.format(a.getContext(), songPosition.getSong().getDuration()));
      ImageLoader.with(a.getContext())
          .load(songPosition.getSong())
          .into(icon);

      // Dimmed items are drawn at half opacity on all three views, and other items are fully
      // opaque.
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
