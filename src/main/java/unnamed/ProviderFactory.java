package unnamed;

import android.content.Context;

/**
 * Every get() creates a new ConfigStore; nothing is cached.
 */
public final class ProviderFactory implements Factory2<ConfigStore> {

    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<MediaStorage> clockProvider;

    public ProviderFactory(InstanceProvider<Context> contextProvider, InstanceProvider<MediaStorage> clockProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    public static ProviderFactory create(InstanceProvider<Context> contextProvider, InstanceProvider<MediaStorage> clockProvider) {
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
