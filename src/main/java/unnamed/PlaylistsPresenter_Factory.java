package unnamed;

/**
 * Each get() call reads both providers again and builds a new PlaylistsPresenter.
 */
public final class PresenterFactory implements Factory2<PlaylistsPresenter> {
  public final InstanceProvider<PlaylistsInteractor> interactorProvider;

  public final InstanceProvider<SchedulerSource> schedulerSourceProvider;

  public PresenterFactory(InstanceProvider<PlaylistsInteractor> interactorProvider,
          InstanceProvider<SchedulerSource> schedulerSourceProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerSourceProvider = schedulerSourceProvider;
  }

  public static PresenterFactory create(InstanceProvider<PlaylistsInteractor> interactorProvider,
          InstanceProvider<SchedulerSource> schedulerSourceProvider) {
    return new PresenterFactory(interactorProvider, schedulerSourceProvider);
  }

  /**
   * Static helper that builds the presenter without going through any provider.
   */
  public static PlaylistsPresenter newInstance(PlaylistsInteractor interactor, SchedulerSource schedulerSource) {
    return new PlaylistsPresenter(interactor, schedulerSource);
  }

  @Override
  public PlaylistsPresenter get() {
    return newInstance(interactorProvider.get(), schedulerSourceProvider.get());
  }
}
