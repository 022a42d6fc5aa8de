package unnamed;

import java.io.InputStream;
import java.util.List;

public final class ArtistImageLoader implements ModelLoader<Artist, InputStream> {
    public final Lazy<ArtistApi> artistService;
    public final Lazy<BitmapPool> imageCache;
    public final Lazy<ImageOptions> options;

    public static final class Factory implements ModelLoaderFactory<Artist, InputStream> {
        public final Lazy<ArtistApi> artistService;
        public final Lazy<BitmapPool> imageCache;
        public final Lazy<ImageOptions> options;

        public Factory(Lazy<ArtistApi> artistService, Lazy<BitmapPool> imageCache, Lazy<ImageOptions> options) {

            this.artistService = artistService;
            this.imageCache = imageCache;
            this.options = options;
        }

        @Override
        public ModelLoader<Artist, InputStream> build(ModelLoaderRegistry multiModelLoaderFactory) {
            // Each loader built here shares the same Lazy handles rather than resolving them.
            return new ArtistImageLoader(artistService, imageCache, options);
        }

        @Override
        public void teardown() {
        }
    }

    public ArtistImageLoader(Lazy<ArtistApi> artistService, Lazy<BitmapPool> imageCache, Lazy<ImageOptions> options) {
        this.artistService = artistService;
        this.imageCache = imageCache;
        this.options = options;
    }

    public final static Lazy ArtistImageLoader_getArtistServiceLazy(ArtistImageLoader artistImageLoader)  {
        return artistImageLoader.artistService;
    }


    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(final Artist artist, int width, int height, EncodeOptions options) {
        // The key holds only the artist id, so every requested size maps to the same key.
        ObjectKey objectKey = new ObjectKey("image://remote/art/artist/" + artist.getId());
        // The fetcher gets the larger dimension. For example, 300x200 gives 300.
        int iMax = Math.max(width, height);
        Lazy<BitmapPool> imagePool = this.imageCache;
        // The supplier defers the request. The service is resolved and queried by artist name only
        // when the fetcher invokes it.
        final class ArtistFetcherSupplier extends Lambda<Single2<List<? extends Artwork>>> implements Function0<Single2<List<? extends Artwork>>> {
            ArtistFetcherSupplier() {
                super(0);
            }

            @Override
            public final Single2<List<Artwork>> invoke() {
                return ((ArtistApi) ArtistImageLoader_getArtistServiceLazy(ArtistImageLoader.this).get()).getArtistImages(artist.getName());
            }
        }
        ArtistFetcherSupplier supplier = new ArtistFetcherSupplier();
        return new ModelLoader.LoadData<>(objectKey, new ArtworkFetcher(iMax, supplier, imagePool));
    }

    @Override
    public boolean handles(Artist artist) {
        // The option is checked on every call. Artists without a name are rejected, because the
        // lookup goes by name.
        if (this.options.get().isRemoteArtEnabled()) {
            CharSequence name = artist.getName();
            if (name != null && name.length() != 0) {
                return true;
            }
        }
        return false;
    }
}
