/*
 * Glide model loader that turns a Track or an Album into a CoverFetcher. A Track gives a fetcher
 * over its one media id. Any other model is treated as an Album and gives a fetcher whose id list
 * is queried from the database only when the fetch runs. Each model gets an ObjectKey built from
 * its kind and id, which Glide uses as the cache key. Factory builds loaders over the same context
 * and lazy database.
 */
package unnamed;

import android.content.Context;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import dagger.Lazy;

/**
 * Covers of the song models: a Track's is the picture embedded in its file, an Album's the first
 * one found among its tracks' files.
 */
public final class CoverImageLoader<T> implements ModelLoader<T, InputStream> {
    public final Context context;
    /**
     * dagger Lazy, so the database object is first obtained when an album's id list is first
     * needed.
     */
    public final Lazy<DaoProvider> database;

    public static final class Factory<T> implements ModelLoaderFactory<T, InputStream> {
        public final Context context;
        public final Lazy<DaoProvider> database;

        public Factory(Context context, Lazy<DaoProvider> database) {
            this.context = context;
            this.database = database;
        }

        @Override
        public ModelLoader<T, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Each call returns a new loader that shares this factory's context and database.
            return new CoverImageLoader<>(context, database);
        }

        @Override
        public void teardown() {
        }
    }

    public CoverImageLoader(Context context, Lazy<DaoProvider> database) {
        this.context = context;
        this.database = database;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(T model, int width, int height, Options options) {
        if (model instanceof Track) {
            Track track = (Track) model;
            ObjectKey objectKey = new ObjectKey("image://local/art/track/" + track.getId());
            return new ModelLoader.LoadData<>(objectKey, new CoverFetcher(context, () -> Collections.singletonList(track.getMediaId())));
        }
        // Models that are not Tracks are cast to Album; a model of any other type throws
        // ClassCastException at this cast.
        long albumId = ((Album) model).getId();
        ObjectKey objectKey = new ObjectKey("image://local/art/album/" + albumId);
        // The album's tracks are looked up only when the fetcher runs, off the main thread.
        return new ModelLoader.LoadData<>(objectKey, new CoverFetcher(context, () -> {
            List<Long> mediaIds = new ArrayList<>();
            // executeAsList runs the query synchronously inside the fetch. The ids keep the
            // query's row order, which is the order in which CoverFetcher tries the files.
            for (TrackDraft row : database.get().queries().getAlbumTrackRows(albumId).executeAsList()) {
                mediaIds.add(row.getMediaId());
            }
            return mediaIds;
        }));
    }

    @Override
    public boolean handles(T model) {
        // Accepts every model, so which models reach this loader depends on how it is registered.
        return true;
    }
}
