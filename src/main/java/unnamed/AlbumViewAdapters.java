/*
 * Holds the two SQLDelight column adapters for the AlbumView query rows. Each one converts between
 * the Long that the database stores and the Integer that the code uses, for the album_type and
 * num_tracks columns.
 */
package unnamed;

import app.cash.sqldelight.ColumnAdapter;

/**
 * Column adapters of the AlbumView view.
 */
public final class AlbumViewAdapters {
    public final ColumnAdapter<Integer, Long> album_typeAdapter;

    public final ColumnAdapter<Integer, Long> num_tracksAdapter;

    public AlbumViewAdapters(ColumnAdapter<Integer, Long> album_typeAdapter,
            ColumnAdapter<Integer, Long> num_tracksAdapter) {
        this.album_typeAdapter = album_typeAdapter;
        this.num_tracksAdapter = num_tracksAdapter;
    }

    public final ColumnAdapter<Integer, Long> getAlbum_typeAdapter() {
        return this.album_typeAdapter;
    }

    public final ColumnAdapter<Integer, Long> getNum_tracksAdapter() {
        return this.num_tracksAdapter;
    }
}
