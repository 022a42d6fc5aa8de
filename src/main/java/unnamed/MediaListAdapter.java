/*
 * Shows a mixed list of Integer header titles and Track, Category and Artist items in a
 * RecyclerView. getItemViewType picks a view type from each item's class. onCreateViewHolder
 * inflates the layout for that type and gives the new holder the click callbacks passed to the
 * constructor. onBindViewHolder then casts the item and holder to that type and binds them.
 * DiffCallback tells ListAdapter which items in submitted lists match.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// View types: 101 header, 102 track, 103 category, 104 playlist.
public final class MediaListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Each callback is shared by every holder of its row type; the holder's listener supplies the
     * item at click time.
     */
    public final Function1<Track, Unit> onItemClick;
    public final Function1<Track, Unit> onItemMenuClick;
    public final Function1<Category, Unit> onCategoryClick;
    /**
     * Receives Artist items and is passed to ArtworkViewHolder rows, which use view type 104.
     */
    public final Function1<Artist, Unit> onPlaylistClick;

    /**
     * Decides item identity and content equality when ListAdapter diffs a newly submitted list
     * against the current one.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback<Object> {
        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Contents count as the same only when equals holds; a Track with the same id but
            // unequal contents makes the row rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Headers are Integers and match only when their values are equal, for example two
            // headers with the same title resource id.
            if (oldItem instanceof Integer && newItem instanceof Integer) {
                return Intrinsics.areEqual(oldItem, newItem);
            } else if (oldItem instanceof Track && newItem instanceof Track) {
                // Tracks match by getId() alone, and any other change is left to
                // areContentsTheSame.
                return ((Track) oldItem).getId() == ((Track) newItem).getId();
            } else if (oldItem instanceof Category && newItem instanceof Category) {
                return ((Category) oldItem).getId() == ((Category) newItem).getId();
            } else {
                // Artists match by id. Any pair of different kinds, such as a Track and a
                // Category, is never the same item.
                return oldItem instanceof Artist && newItem instanceof Artist
                        && ((Artist) oldItem).getId() == ((Artist) newItem).getId();
            }
        }
    }

    /**
     * Row for view type 104: shows an Artist's name and image and reports clicks with that Artist.
     */
    public static final class ArtworkViewHolder extends RecyclerView.ViewHolder {
        public final Function1<Artist, Unit> onClick;
        public final ImageView artwork;
        public final TextView title;

        public ArtworkViewHolder(View itemView, Function1<? super Artist, Unit> onClick) {
            super(itemView);
            this.onClick = (Function1<Artist, Unit>) onClick;
            this.artwork = (ImageView) itemView.findViewById(ViewIds.artwork);
            this.title = (TextView) itemView.findViewById(ViewIds.subtitle);
        }

        /**
         * Static helper called by the click lambda set in bind; it passes the Artist that was
         * bound at that time.
         */
        public static final void handleClick(ArtworkViewHolder holder, Artist playlist, View view) {
            holder.onClick.invoke(playlist);
        }

        public final void bind(Artist playlist) {
            ArtworkViewHolder holder = this;
            // The listener is replaced on every bind, so a recycled view reports the item it now
            // shows.
            itemView.setOnClickListener(view -> handleClick(holder, playlist, view));
            this.title.setText(playlist.getName());
            // The Artist itself is given to ImageLoader as the image source for the artwork view.
            ImageLoader.with(itemView.getContext()).load(playlist).into(this.artwork);
        }
    }

    /**
     * Row for view type 103: its title comes from the category name, its subtitle from the owner's
     * name, and it also shows an image.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final Function1<Category, Unit> onClick;
        public final ImageView artwork;
        public final TextView title;
        public final TextView subtitle;

        public CategoryViewHolder(View itemView, Function1<? super Category, Unit> onClick) {
            super(itemView);
            this.onClick = (Function1<Category, Unit>) onClick;
            this.artwork = (ImageView) itemView.findViewById(ViewIds.image);
            this.title = (TextView) itemView.findViewById(ViewIds.title);
            this.subtitle = (TextView) itemView.findViewById(ViewIds.subtitle);
        }

        public static final void handleClick(CategoryViewHolder holder, Category category, View view) {
            holder.onClick.invoke(category);
        }

        public final void bind(Category category) {
            CategoryViewHolder holder = this;
            itemView.setOnClickListener(view -> handleClick(holder, category, view));
            this.title.setText(TimeFormatter.formatTitle(itemView.getContext(), category.getName()));
            // getOwner() must return an owner here, or binding this row throws.
            this.subtitle.setText(TimeFormatter.formatSubtitle(itemView.getContext(), category.getOwner().getName()));
            ImageLoader.with(itemView.getContext()).load(category).into(this.artwork);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(ViewIds.header_title);
        }

        /**
         * TextView.setText(int) treats the value as a string resource id, so header items in the
         * list must be resource ids.
         */
        public final void bindTitle(int title) {
            this.titleView.setText(title);
        }
    }

    /**
     * Row for view type 102. It shows a title and a duration-and-artist line, and it has a menu
     * button with its own callback.
     */
    public static final class TrackViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion(null);
        public final Function1<Track, Unit> onTrackClick;
        public final Function1<Track, Unit> onTrackMenuClick;
        public final TextView titleView;
        public final TextView subtitleView;
        public final View menuButton;

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public Companion() {
            }
        }

        public TrackViewHolder(View itemView, Function1<? super Track, Unit> onTrackClick, Function1<? super Track, Unit> onTrackMenuClick) {
            super(itemView);
            this.onTrackClick = (Function1<Track, Unit>) onTrackClick;
            this.onTrackMenuClick = (Function1<Track, Unit>) onTrackMenuClick;
            this.titleView = (TextView) itemView.findViewById(ViewIds.track_title);
            this.subtitleView = (TextView) itemView.findViewById(ViewIds.track_info);
            this.menuButton = itemView.findViewById(ViewIds.menu_button);
        }

        public static final void handleClick(TrackViewHolder holder, Track track, View view) {
            holder.onTrackClick.invoke(track);
        }

        public static final void handleMenuClick(TrackViewHolder holder, Track track, View view) {
            holder.onTrackMenuClick.invoke(track);
        }

        public final void bind(Track track) {
            this.titleView.setText(track.getTitle());
            TextView subtitleView = this.subtitleView;
            // Builds the text "duration - artist"; for example, the formatted parts "3:25" and
            // "Band" give "3:25 - Band". Arrays.copyOf only copies the two-element argument array.
            subtitleView.setText(String.format("%s - %s", Arrays.copyOf(new Object[]{TimeFormatter.formatDuration(itemView.getContext(), track.getDuration()), TimeFormatter.artistName(itemView.getContext(), track.getArtist())}, 2)));
            TrackViewHolder holder = this;
            // Taps on the row and taps on the menu button go to different callbacks, and both pass
            // the track bound here.
            itemView.setOnClickListener(view -> handleClick(holder, track, view));
            this.menuButton.setOnClickListener(view -> handleMenuClick(holder, track, view));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public MediaListAdapter(Function1<? super Track, Unit> onItemClick, Function1<? super Track, Unit> onItemMenuClick, Function1<? super Category, Unit> onCategoryClick, Function1<? super Artist, Unit> onPlaylistClick) {
        super(new DiffCallback());
        this.onItemClick = (Function1<Track, Unit>) onItemClick;
        this.onItemMenuClick = (Function1<Track, Unit>) onItemMenuClick;
        this.onCategoryClick = (Function1<Category, Unit>) onCategoryClick;
        this.onPlaylistClick = (Function1<Artist, Unit>) onPlaylistClick;
    }

    /**
     * Any item that is not a Track, Category or Artist is treated as a header (101), and
     * onBindViewHolder then casts it to Integer. Other item types would fail that cast.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof Track) {
            return 102;
        } else {
            if (item instanceof Category) {
                return 103;
            } else if (item instanceof Artist) {
                return 104;
            } else {
                return 101;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object item = getItem(position);
        // The type is recomputed from the current item, so the holder cast below matches the
        // holder onCreateViewHolder built for this type.
        switch (getItemViewType(position)) {
            case 101:
                ((HeaderViewHolder) viewHolder).bindTitle(((Integer) item).intValue());
                return;
            case 102:
                ((TrackViewHolder) viewHolder).bind((Track) item);
                return;
            case 103:
                ((CategoryViewHolder) viewHolder).bind((Category) item);
                return;
            case 104:
                ((ArtworkViewHolder) viewHolder).bind((Artist) item);
                return;
            default:
                throw new IllegalArgumentException("Unknown view type: " + getItemViewType(position));
        }
    }

    /**
     * Inflates the layout for the view type and passes the matching callbacks. Track rows get both
     * track callbacks, headers get none, and an unknown type throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 101:
                return new HeaderViewHolder(ViewUtils.inflate(parent, LayoutIds.item_header));
            case 102:
                return new TrackViewHolder(ViewUtils.inflate(parent, LayoutIds.item_track), this.onItemClick, this.onItemMenuClick);
            case 103:
                return new CategoryViewHolder(ViewUtils.inflate(parent, LayoutIds.item_category), this.onCategoryClick);
            case 104:
                return new ArtworkViewHolder(ViewUtils.inflate(parent, LayoutIds.item_playlist), this.onPlaylistClick);
            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

}
