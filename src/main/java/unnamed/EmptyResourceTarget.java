/*
 * Deprecated base ImageTarget whose lifecycle and load callbacks do nothing, so a subclass
 * overrides only the ones it needs.
 */
package unnamed;

import android.graphics.drawable.Drawable;

@Deprecated
public abstract class EmptyResourceTarget<Z> implements ImageTarget<Z> {
    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
