package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;

import com.oblevik.app.MelodyApplication;

import java.util.List;

/**
 * Pages of the library pager, one per visible tab. Only the current page is resumed, so only its
 * menu shows in the library toolbar.
 */
public final class LibraryAdapter extends FragmentStatePagerAdapter {
    public List<TabItem> items;

    public LibraryAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<TabItem> items) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    public final void setItems(List<TabItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Pages are rebuilt on every change, since the tab order may have changed.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        switch (items.get(position).getType()) {
            case SONGS:
                return SongsFragment.companion.newInstance();
            case ALBUMS:
                return AlbumsFragment.Companion.newInstance();
            case ARTISTS:
                return new ArtistsFragment();
            case PLAYLISTS:
                return PlaylistsFragment.Companion.create();
            default:
                return new GenresFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MelodyApplication.getInstance().getString(items.get(position).getType().titleRes);
    }
}
