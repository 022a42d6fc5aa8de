package unnamed;

import android.content.Context;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;

/**
 * Builds the JSON mapper and the HTTP client of the root graph.
 */
public final class HelperModule {
    public Gson provideJsonMapper() {
        return new Gson();
    }

    public OkHttpClient provideOkHttpClient(Context context, ImageOptions options) {
        return new OkHttpClient();
    }
}
