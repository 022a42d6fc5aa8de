/*
 * Builds player-queue presenters for injection: create wraps a controller provider, get asks that
 * provider for a controller, and provide constructs the presenter from it.
 */
package unnamed;

import com.oblevik.app.service.PlaybackController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayerQueuePresenter_Factory implements Factory<PlayerQueuePresenter> {
    
    public final Provider<PlaybackController> playbackControllerProvider;
    
    public PlayerQueuePresenter_Factory(Provider<PlaybackController> playbackControllerProvider) {
        this.playbackControllerProvider = playbackControllerProvider;
    }
    
    @Override
    public PlayerQueuePresenter get() {
        // Each call asks the provider again and returns a new presenter; this factory caches
        // nothing.
        return provide(playbackControllerProvider.get());
    }
    
    public static PlayerQueuePresenter provide(PlaybackController playbackController) {
        return new PlayerQueuePresenter(playbackController);
    }
    
    public static PlayerQueuePresenter_Factory create(Provider<PlaybackController> playbackControllerProvider) {
        return new PlayerQueuePresenter_Factory(playbackControllerProvider);
    }
}
