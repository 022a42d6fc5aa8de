/*
 * Binds the queued tracks' cover images into the player's carousel RecyclerView. setItems swaps
 * the whole list and redraws every row. Each row is a bare ImageView that ImageLoader fills from
 * its track, with a placeholder shown until the image loads.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * The covers of the queued tracks in the player's carousel.
 */
public final class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.CoverHolder> {
    /**
     * Starts empty, so the count is 0 before setItems.
     */
    public List<Track> items = Collections.emptyList();

    public final void setItems(List<Track> tracks) {
        // Keeps the given list itself rather than a copy; later changes by the caller show on the
        // next bind.
        this.items = tracks;
        notifyDataSetChanged();
    }

    @Override
    public CoverHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be an ImageView, or the cast throws ClassCastException.
        return new CoverHolder((ImageView) ViewUtils.inflate(parent, LayoutIds.itemTrackCover));
    }

    @Override
    public void onBindViewHolder(CoverHolder holder, int position) {
        ImageLoader.with(holder.cover.getContext())
                .load(items.get(position))
                .placeholder(DrawableIds.songPlaceholder)
                .into(holder.cover);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class CoverHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;

        public CoverHolder(ImageView cover) {
            super(cover);
            this.cover = cover;
        }
    }
}
