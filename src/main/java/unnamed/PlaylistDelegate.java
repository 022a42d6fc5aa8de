/*
 * Renders and diffs Playlist items in a list that mixes several item kinds. isForViewType claims
 * rows holding a Playlist, and bind shows the playlist's name and wires tap and long press to the
 * two callbacks. The diff methods tell a list differ whether a row is the same playlist and
 * whether its contents changed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Delegate for playlist rows (item_playlist): a tap opens the playlist, a long press its menu.
 */
public final class PlaylistDelegate extends AdapterDelegate<List<? extends Object>> implements DiffItemCallback<Object> {
    public final Function1<Playlist, Unit> onClick;
    public final Function1<Playlist, Unit> onMenuClick;

    public PlaylistDelegate(Function1<Playlist, Unit> onClick, Function1<Playlist, Unit> onMenuClick) {
        this.onClick = onClick;
        this.onMenuClick = onMenuClick;
    }

    @Override
    public boolean areItemsTheSame(Object o, Object o2) {
        // Identity is the playlist id; a pair in which either item is not a Playlist is never the
        // same item.
        return o instanceof Playlist && o2 instanceof Playlist && ((Playlist) o).getId() == ((Playlist) o2).getId();
    }

    @Override
    public boolean areContentsTheSame(Object o, Object o2) {
        Playlist playlist = (Playlist) o;
        Playlist playlist2 = (Playlist) o2;
        // A change in name or track count marks the row as changed, for example after a track is
        // added to the playlist.
        return playlist.getName().equals(playlist2.getName()) && playlist.trackCount == playlist2.trackCount;
    }

    @Override
    public Object getChangePayload(Object o, Object o2) {
        return DiffItemCallback.DefaultImpls.getChangePayload(this, o, o2);
    }

    @Override
    public boolean isForViewType(List<? extends Object> data, int position) {
        return data.get(position) instanceof Playlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // ViewHolder is abstract, hence the empty anonymous subclass; views are found again on
        // each bind.
        return new RecyclerView.ViewHolder(ViewUtils.inflate(parent, LayoutIds.itemPlaylist)) {
        };
    }

    @Override
    public void onBindViewHolder(List<? extends Object> data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        Playlist playlist = (Playlist) data.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(ViewIds.subtitle)).setText(playlist.getName());
        view.setOnClickListener(v -> onClick.invoke(playlist));
        // Returning true consumes the long press.
        view.setOnLongClickListener(v -> {
            onMenuClick.invoke(playlist);
            return true;
        });
    }
}
