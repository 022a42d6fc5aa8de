/*
 * Glide request manager whose builders are GlideRequestBuilder instances, because as creates one
 * directly. The casts in asBitmap, asDrawable and loadModel rely on the base methods building
 * their builders through as. setRequestOptions makes sure the stored options are GlideOptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    public GlideRequests(final Glide glide, final Lifecycle lifecycle, final RequestManagerTreeNode treeNode, final Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(final Class<ResourceType> clazz) {
        // Passes this manager's glide and context, so each builder is bound to this manager.
        return new GlideRequestBuilder<>(this.glide, this, clazz, this.context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>)super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>)super.asDrawable();
    }


    public GlideRequestBuilder<Drawable> loadModel(final Object model) {
        return (GlideRequestBuilder<Drawable>)super.load(model);
    }

    @Override
    public void setRequestOptions(final RequestOptions options) {
        // Options that are already GlideOptions are stored as given. Any other RequestOptions is
        // applied onto a new GlideOptions, so the stored options always have the subclass type.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        }
        else {
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }
}
