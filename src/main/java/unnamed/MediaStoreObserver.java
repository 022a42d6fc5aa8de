/*
 * Listens for changes under the external audio media URI and its descendants, and calls
 * storage.synchronize(false) on each notification. Callbacks run on the main looper's handler. The
 * resolver keeps the observer until stopObserving unregisters it, so each startObserving needs a
 * matching stop.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the device's audio media and runs a quick sync whenever it changes.
 */
public final class MediaStoreObserver extends ContentObserver {
    private final Context context;
    private final MediaStorage storage;

    public MediaStoreObserver(Context context, MediaStorage storage) {
        super(new Handler(Looper.getMainLooper()));
        this.context = context;
        this.storage = storage;
    }

    public void startObserving() {
        // Passing true also registers for descendant URIs, so a change to a single track fires
        // onChange.
        context.getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, this);
    }

    public void stopObserving() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        // selfChange is ignored, so every notification triggers the same call whatever its source.
        storage.synchronize(false);
    }
}
