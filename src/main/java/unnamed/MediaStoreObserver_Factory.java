/*
 * Dagger factory for MediaStoreObserver. It holds one provider for the context and one for the
 * storage. get() pulls a value from each and passes both to newInstance, which calls the
 * constructor. create() builds the factory from providers, while newInstance builds the observer
 * from concrete values without providers.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() creates a new MediaStoreObserver; nothing is cached.
 */
public final class MediaStoreObserver_Factory implements Factory<MediaStoreObserver> {

    public final Provider<Context> contextProvider;
    public final Provider<MediaStorage> mediaStorageProvider;

    public MediaStoreObserver_Factory(Provider<Context> contextProvider, Provider<MediaStorage> mediaStorageProvider) {
        this.contextProvider = contextProvider;
        this.mediaStorageProvider = mediaStorageProvider;
    }

    public static MediaStoreObserver_Factory create(Provider<Context> contextProvider, Provider<MediaStorage> mediaStorageProvider) {
        return new MediaStoreObserver_Factory(contextProvider, mediaStorageProvider);
    }

    @Override
    public MediaStoreObserver get() {
        // Both providers are resolved again on each call.
        return newInstance(contextProvider.get(), mediaStorageProvider.get());
    }

    /**
     * Static, so callers that already hold a context and storage can skip the providers.
     */
    public static MediaStoreObserver newInstance(Context context, MediaStorage mediaStorage) {
        return new MediaStoreObserver(context, mediaStorage);
    }
}
