package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import java.util.Collections;
import java.util.List;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The artist-info web service: the images of an artist, looked up by name.
 */
public interface ArtistApi {
    @GET("?method=artist.getinfo&format=json")
    Single<List<Artwork>> getArtistImages(@Query("artist") String name);

    /**
     * Builds the client for the service address in the image settings. An answer without an
     * artist gives no images.
     */
    static ArtistApi create(OkHttpClient client, ImageOptions options, Gson gson) {
        JsonDeserializer<List<Artwork>> images = (json, type, context) -> {
            JsonObject artist = json.getAsJsonObject().getAsJsonObject("artist");
            return artist == null ? Collections.emptyList() : SizeParserKt.parseSizes(artist.getAsJsonArray("image"));
        };
        return new Retrofit.Builder()
                .baseUrl(options.getArtistApiUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(
                        gson.newBuilder().registerTypeAdapter(new TypeToken<List<Artwork>>() {}.getType(), images).create()))
                .build()
                .create(ArtistApi.class);
    }
}
