package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget<R> extends a91 {
    /**
     * Receives drawables and the loaded resource, and holds its current request.
     */
    void b(bo2 callback);
    void c(bo2 callback);
    void f(Drawable drawable);
    void onResourceReady(R resource, y03<? super R> transition);
    void setRequest(p82 request);
    void j(Drawable drawable);
    p82 getRequest();
    void l(Drawable drawable);
}
