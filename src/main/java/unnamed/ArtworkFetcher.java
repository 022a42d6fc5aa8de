/*
 * Serves an artist image to Glide as a remote InputStream. loadData runs synchronously: it blocks
 * on the image list, picks one entry by size, downloads that entry with OkHttp and passes the body
 * stream to the callback. Glide may call cancel from another thread while the request runs, which
 * is why call is volatile. Glide calls cleanup afterwards to close the response.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import dagger.Lazy;
import io.reactivex.Single;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the artist image that fits the requested size best: the smallest one at least that
 * large, else the largest one.
 */
public final class ArtworkFetcher implements DataFetcher<InputStream> {
    public final int size;
    public final Function0<Single<List<Artwork>>> images;
    public final Lazy<OkHttpClient> httpClient;
    public volatile Call call;
    public Response response;

    public ArtworkFetcher(int size, Function0<Single<List<Artwork>>> images, Lazy<OkHttpClient> httpClient) {
        this.size = size;
        this.images = images;
        this.httpClient = httpClient;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        try {
            // The list is copied so the sort below leaves the source's list untouched. Any failure
            // in this block, including an error from blockingGet, reaches onLoadFailed through the
            // catch.
            List<Artwork> artworks = new ArrayList<>(images.invoke().blockingGet());
            if (artworks.isEmpty()) {
                // An empty list becomes a load failure rather than an image.
                throw new FileNotFoundException("No image of the artist");
            }
            artworks.sort(Comparator.comparingInt(Artwork::getSize));
            // Example: with sizes 34, 64, 174 and 300, a request of 100 picks 174. A request of
            // 500 finds no match and keeps 300, the largest.
            Artwork artwork = artworks.get(artworks.size() - 1);
            for (Artwork candidate : artworks) {
                if (candidate.getSize() >= size) {
                    artwork = candidate;
                    break;
                }
            }
            call = httpClient.get().newCall(new Request.Builder().url(artwork.getUrl()).build());
            response = call.execute();
            callback.onDataReady(response.body().byteStream());
        } catch (Exception e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        // Null when loadData failed before the request ran.
        if (response != null) {
            response.close();
        }
    }

    @Override
    public void cancel() {
        // Read once into a local so that the null check and the cancel use the same call.
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
