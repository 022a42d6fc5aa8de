package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An {@link android.view.ViewTreeObserver.OnDrawListener} that posts a runnable to the front of the
 * main thread queue on the first draw of a view, and removes itself in a message posted then.
 */
public class OnDrawOnceListener implements ViewTreeObserver.OnDrawListener {
    public final Runnable action;
    @SuppressLint("ThreadPoolCreation")
    public final Handler handler =new Handler(Looper.getMainLooper());
    public final AtomicReference<View> viewRef;

    public OnDrawOnceListener(View view, Runnable runnable) {
        viewRef = new AtomicReference<>(view);
        this.action = runnable;
    }

    public static void runOnNextDraw(View view, Runnable runnable) {

        OnDrawOnceListener onDrawOnceListener = new OnDrawOnceListener(view, runnable);
        view.getViewTreeObserver().addOnDrawListener(onDrawOnceListener);

    }

    public final void removeListener(View view) {
        view.getViewTreeObserver().removeOnDrawListener(this);
    }

    @Override
    public void onDraw() {

        // getAndSet(null) makes the action run at most once, even if onDraw fires again before the
        // listener is removed.
        final View value = viewRef.getAndSet(null);
        if (value == null) {
            return;
        }

        // A draw listener may not be removed while draws are being dispatched, so removal waits
        // for a posted message.
        handler.post(() -> removeListener(value));
        // Front of queue, so the action runs before other pending main-thread messages.
        handler.postAtFrontOfQueue(this.action);

    }
}
