package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() creates a new ConfigStore; nothing is cached.
 */
public final class ProviderFactory implements Factory<ConfigStore> {

    public final Provider<Context> contextProvider;
    public final Provider<MediaStorage> clockProvider;

    public ProviderFactory(Provider<Context> contextProvider, Provider<MediaStorage> clockProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    public static ProviderFactory create(Provider<Context> contextProvider, Provider<MediaStorage> clockProvider) {
        return new ProviderFactory(contextProvider, clockProvider);
    }

    @Override
    public ConfigStore get() {
        // Both providers are resolved again on each call.
        return newInstance(contextProvider.get(), clockProvider.get());
    }

    public static ConfigStore newInstance(Context context, MediaStorage userClock) {
        return new ConfigStore(context, userClock);
    }
}
