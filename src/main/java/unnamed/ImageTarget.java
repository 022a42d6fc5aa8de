/*
 * Declares the callbacks an image-loading target receives from Glide: size negotiation through
 * SizeReadyCallback, start, success, failure and clear notifications with drawables, storage of
 * the current Request, and lifecycle events inherited from LifecycleListener.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface ImageTarget<R> extends LifecycleListener {
    void getSize(SizeReadyCallback callback);
    void removeCallback(SizeReadyCallback callback);
    void onLoadStarted(Drawable drawable);
    void onResourceReady(R resource, Transition<? super R> transition);
    void setRequest(Request request);
    void onLoadFailed(Drawable drawable);
    Request getRequest();
    void onLoadCleared(Drawable drawable);
}
