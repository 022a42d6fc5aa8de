/*
 * Renders track rows in a delegated RecyclerView list and passes the clicked track to one of two
 * callbacks, one for the row and one for the menu button. The view holder looks its three views up
 * once, when it is created. Each bind then sets the title, a duration-and-artist line and fresh
 * click listeners that capture that row's track.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Delegate for song rows (item_track): title, then length and artists. A row click and the menu
 * button go to their two functions.
 */
public final class SongDelegate extends AdapterDelegate<List<? extends Object>> implements DiffItemCallback<Object> {
    public final Function1<? super Track, Unit> onClick;
    public final Function1<? super Track, Unit> onMenuClick;

    public SongDelegate(Function1<? super Track, Unit> onClick, Function1<? super Track, Unit> onMenuClick) {
        this.onClick = onClick;
        this.onMenuClick = onMenuClick;
    }

    @Override
    public Object getChangePayload(Object o, Object o2) {
        return DiffItemCallback.DefaultImpls.getChangePayload(this, o, o2);
    }

    @Override
    public boolean areItemsTheSame(Object o, Object o2) {
        // Rows are matched by track id, not by equality, so a track whose other fields changed
        // still counts as the same item when diffing.
        return o instanceof Track && o2 instanceof Track && ((Track) o).getId() == ((Track) o2).getId();
    }

    @Override
    public boolean areContentsTheSame(Object o, Object o2) {
        return DiffItemCallback.DefaultImpls.areContentsTheSame(this, o, o2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SongViewHolder(ViewUtils.inflate(parent, LayoutIds.itemTrack));
    }

    @Override
    public boolean isForViewType(List<? extends Object> data, int position) {
        return data.get(position) instanceof Track;
    }

    @Override
    public void onBindViewHolder(List<? extends Object> data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((SongViewHolder) holder).bind((Track) data.get(position));
    }

    /**
     * The holder is an inner class so its listeners can reach the delegate's onClick and
     * onMenuClick.
     */
    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView info;
        public final View menuButton;

        public SongViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIds.trackTitle);
            info = itemView.findViewById(ViewIds.trackInfo);
            menuButton = itemView.findViewById(ViewIds.menuButton);
        }

        public final void bind(Track track) {
            Context context = itemView.getContext();
            title.setText(track.getTitle());
            // The info line is the formatted duration, then " - ", then the artist text built with
            // the view's context.
            info.setText(TimeFormatter.formatDuration(track.getDuration()) + " - "
                    + TimeFormatter.artistName(context, track.getArtist()));
            // The listeners are replaced on every bind, so a recycled holder reports the track it
            // shows now, not one from an earlier position.
            itemView.setOnClickListener(view -> onClick.invoke(track));
            menuButton.setOnClickListener(view -> onMenuClick.invoke(track));
        }
    }
}
