package unnamed;

import java.util.List;

/**
 * The albums tab: a grid of albums, or the empty state.
 */
public interface AlbumsView extends EmptyStateView {
    void showAlbums(List<Album> albums);
}
