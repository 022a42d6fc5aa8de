/*
 * Dagger factory for PlaylistsPresenter, built from a repository provider and a scheduler
 * provider. create wraps the constructor, and get() passes both providers' current values to
 * newInstance.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call reads both providers again and builds a new PlaylistsPresenter.
 */
public final class PlaylistsPresenter_Factory implements Factory<PlaylistsPresenter> {
  /**
   * Supplies the PlaylistSongRepository that the presenter stores as its repository.
   */
  public final Provider<PlaylistSongRepository> interactorProvider;

  public final Provider<SchedulerSource> schedulerSourceProvider;

  public PlaylistsPresenter_Factory(Provider<PlaylistSongRepository> interactorProvider,
          Provider<SchedulerSource> schedulerSourceProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerSourceProvider = schedulerSourceProvider;
  }

  public static PlaylistsPresenter_Factory create(Provider<PlaylistSongRepository> interactorProvider,
          Provider<SchedulerSource> schedulerSourceProvider) {
    return new PlaylistsPresenter_Factory(interactorProvider, schedulerSourceProvider);
  }

  /**
   * Static helper that builds the presenter without going through any provider.
   */
  public static PlaylistsPresenter newInstance(PlaylistSongRepository interactor, SchedulerSource schedulerSource) {
    // The arguments go in constructor order, repository first and schedulers second.
    return new PlaylistsPresenter(interactor, schedulerSource);
  }

  @Override
  public PlaylistsPresenter get() {
    return newInstance(interactorProvider.get(), schedulerSourceProvider.get());
  }
}
