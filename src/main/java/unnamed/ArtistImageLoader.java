/*
 * Supplies artist images to Glide. The factory hands each new loader the same three Lazy handles
 * for the artist API, the HTTP client and the image options. handles() accepts an artist only when
 * remote art is enabled and the artist has a name. buildLoadData() pairs an id-based key with an
 * ArtworkFetcher that gets a target size and a deferred lookup of images by artist name.
 */
package unnamed;

import java.io.InputStream;
import java.util.List;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import dagger.Lazy;
import io.reactivex.Single;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

public final class ArtistImageLoader implements ModelLoader<Artist, InputStream> {
    public final Lazy<ArtistApi> artistService;
    public final Lazy<OkHttpClient> httpClient;
    public final Lazy<ImageOptions> options;

    public static final class Factory implements ModelLoaderFactory<Artist, InputStream> {
        public final Lazy<ArtistApi> artistService;
        public final Lazy<OkHttpClient> httpClient;
        public final Lazy<ImageOptions> options;

        public Factory(Lazy<ArtistApi> artistService, Lazy<OkHttpClient> httpClient, Lazy<ImageOptions> options) {

            this.artistService = artistService;
            this.httpClient = httpClient;
            this.options = options;
        }

        @Override
        public ModelLoader<Artist, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Each build call returns a fresh loader sharing the same three Lazy handles, so the
            // API, client and options are resolved only when first used.
            return new ArtistImageLoader(artistService, httpClient, options);
        }

        @Override
        public void teardown() {
        }
    }

    public ArtistImageLoader(Lazy<ArtistApi> artistService, Lazy<OkHttpClient> httpClient, Lazy<ImageOptions> options) {
        this.artistService = artistService;
        this.httpClient = httpClient;
        this.options = options;
    }

    /**
     * Static accessor used by the local supplier class in buildLoadData to reach the service
     * handle of the enclosing loader.
     */
    public final static Lazy getArtistServiceOf(ArtistImageLoader artistImageLoader)  {
        return artistImageLoader.artistService;
    }


    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(final Artist artist, int width, int height, Options options) {
        // The key depends only on the artist id, while the image request below is made by artist
        // name.
        ObjectKey objectKey = new ObjectKey("image://remote/art/artist/" + artist.getId());
        // The fetcher receives one size, the larger dimension: a 300 by 200 target yields 300.
        int size = Math.max(width, height);
        Lazy<OkHttpClient> httpClient = this.httpClient;
        // Defers the API call: nothing is requested until the fetcher invokes the supplier, and
        // the service Lazy is resolved only at that point.
        final class ArtistFetcherSupplier extends Lambda<Single<List<Artwork>>> implements Function0<Single<List<Artwork>>> {
            ArtistFetcherSupplier() {
                super(0);
            }

            @Override
            public final Single<List<Artwork>> invoke() {
                return ((ArtistApi) getArtistServiceOf(ArtistImageLoader.this).get()).getArtistImages(artist.getName());
            }
        }
        ArtistFetcherSupplier supplier = new ArtistFetcherSupplier();
        return new ModelLoader.LoadData<>(objectKey, new ArtworkFetcher(size, supplier, httpClient));
    }

    @Override
    public boolean handles(Artist artist) {
        // Both checks gate loading: with remote art disabled, or with a null or empty name, the
        // loader declines the artist and Glide builds no load data for it.
        if (this.options.get().isRemoteArtEnabled()) {
            CharSequence name = artist.getName();
            if (name != null && name.length() != 0) {
                return true;
            }
        }
        return false;
    }
}
