/*
 * Shows the albums in a grid through ListAdapter, which diffs each new list by album id and by
 * full equality. Every bind sets the cover's transition name, loads the cover, formats the title
 * and artist, and sets a click listener for that album. The click passes the cover view with the
 * album, so the callback can use the cover as a shared element.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The albums grid (item_album): cover, title and artist. A click hands the cover and the album
 * to the callback; the cover carries the album's transition name.
 */
public final class AlbumsAdapter extends ListAdapter<Album, AlbumsAdapter.AlbumViewHolder> {
    public final Function2<View, Album, Unit> onClick;

    public AlbumsAdapter(Function2<View, Album, Unit> onClick) {
        super(new DiffUtil.ItemCallback<Album>() {
            @Override
            public boolean areItemsTheSame(@NonNull Album oldItem, @NonNull Album newItem) {
                // Matching by id lets DiffUtil treat an edited album as a change instead of a
                // remove and an insert.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull Album oldItem, @NonNull Album newItem) {
                // Uses Album.equals, which compares every field, so any change, such as the track
                // count, rebinds the cell.
                return oldItem.equals(newItem);
            }
        });
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumViewHolder(ViewUtils.inflate(parent, LayoutIds.itemAlbum));
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;
        public final TextView artist;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(ViewIds.albumCover);
            title = itemView.findViewById(ViewIds.albumTitle);
            artist = itemView.findViewById(ViewIds.albumArtist);
        }

        public final void bind(Album album) {
            // The name comes from the album id, so each cover's name is unique in the grid and can
            // be matched by the screen that opens.
            cover.setTransitionName(TransitionNames.INSTANCE.albumTransitionName(album.getId()));
            ImageLoader.with(itemView.getContext()).load(album).into(cover);
            title.setText(TimeFormatter.albumName(itemView.getContext(), album.getName()));
            artist.setText(TimeFormatter.artistName(itemView.getContext(), album.getOwner().getName()));
            // The listener is set again on each bind so that a recycled holder reports the album
            // it shows now.
            itemView.setOnClickListener(view -> onClick.invoke(cover, album));
        }
    }
}
