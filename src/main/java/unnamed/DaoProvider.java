package unnamed;

import app.cash.sqldelight.Transacter;

/**
 * The database's DAOs. All of them share one driver, so a transaction on any of them covers the
 * others.
 */
public interface DaoProvider extends Transacter {
    PlaybackQueueQueries getQueueDao();

    StorageQueries queries();

    PlaylistQueries getPlaylistQueries();

    PresetDao getPresetDao();
}
