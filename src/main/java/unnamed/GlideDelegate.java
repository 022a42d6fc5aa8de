/*
 * Adds the app's image models to Glide: registerComponents registers one loader factory each for
 * Artist, Track and Album, all three producing an InputStream. Its four dependencies arrive as
 * dagger Lazy holders and are passed on to the factories without being resolved here.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import dagger.Lazy;
import java.io.InputStream;
import okhttp3.OkHttpClient;

/**
 * Registers the app's model loaders with Glide: artist images from the artist-info web service,
 * and track and album covers embedded in the song files.
 */
public final class GlideDelegate {
    public final Lazy<ArtistApi> artistApi;
    public final Lazy<OkHttpClient> httpClient;
    public final Lazy<ImageOptions> imageOptions;
    public final Lazy<DaoProvider> database;

    public GlideDelegate(Lazy<ArtistApi> artistApi, Lazy<OkHttpClient> httpClient, Lazy<ImageOptions> imageOptions, Lazy<DaoProvider> database) {
        this.artistApi = artistApi;
        this.httpClient = httpClient;
        this.imageOptions = imageOptions;
        this.database = database;
    }

    public void registerComponents(Context context, Glide glide, Registry registry) {
        // prepend places these factories ahead of any loaders Glide already has for the same model
        // and data class, so they are tried first.
        registry.prepend(Artist.class, InputStream.class, new ArtistImageLoader.Factory(artistApi, httpClient, imageOptions));
        registry.prepend(Track.class, InputStream.class, new CoverImageLoader.Factory<>(context, database));
        registry.prepend(Album.class, InputStream.class, new CoverImageLoader.Factory<>(context, database));
    }

    /**
     * Leaves the builder's defaults unchanged.
     */
    public void applyOptions(Context context, GlideBuilder builder) {
    }
}
