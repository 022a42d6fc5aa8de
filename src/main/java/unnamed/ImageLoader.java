package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The entry point for image requests.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
