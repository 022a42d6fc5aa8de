package unnamed;

import com.oblevik.app.service.PlaybackController;

public final class MusicServiceFactory implements Factory2<PlayerQueuePresenter> {
    
    public final InstanceProvider<PlaybackController> serviceProvider;
    
    public MusicServiceFactory(InstanceProvider<PlaybackController> serviceProvider) {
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
    
    public static MusicServiceFactory create(InstanceProvider<PlaybackController> serviceProvider) {
        return new MusicServiceFactory(serviceProvider);
    }
}
