package unnamed;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options of GlideRequests.
 */
public final class GlideOptions extends RequestOptions {
}
