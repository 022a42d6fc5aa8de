package unnamed;

import com.oblevik.app.service.PlaybackController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MusicServiceFactory implements Factory<PlayerQueuePresenter> {
    
    public final Provider<PlaybackController> serviceProvider;
    
    public MusicServiceFactory(Provider<PlaybackController> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }
    
    @Override
    public PlayerQueuePresenter get() {
        // Builds a new presenter on every call from the controller that the provider returns.
        return provide(serviceProvider.get());
    }
    
    /**
     * Static, so a presenter can be built without a factory instance.
     */
    public static PlayerQueuePresenter provide(PlaybackController musicService) {
        return new PlayerQueuePresenter(musicService);
    }
    
    public static MusicServiceFactory create(Provider<PlaybackController> serviceProvider) {
        return new MusicServiceFactory(serviceProvider);
    }
}
