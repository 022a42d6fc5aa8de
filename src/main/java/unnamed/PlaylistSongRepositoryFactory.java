package unnamed;

public final class PlaylistSongRepositoryFactory implements Factory2<PlaylistSongRepository> {
    public final InstanceProvider<DaoProvider> firstProvider;
    public final InstanceProvider<SchedulerSource> secondProvider;

    public PlaylistSongRepositoryFactory(InstanceProvider<DaoProvider> firstProvider, InstanceProvider<SchedulerSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Only stores the two providers; nothing is fetched from them until get() runs.
     */
    public static PlaylistSongRepositoryFactory create(InstanceProvider<DaoProvider> firstProvider, InstanceProvider<SchedulerSource> secondProvider) {
        return new PlaylistSongRepositoryFactory(firstProvider, secondProvider);
    }

    /**
     * Builds the repository directly from given instances, without going through any provider.
     */
    public static PlaylistSongRepository newInstance(DaoProvider daoProvider, SchedulerSource schedulerSource) {
        return new PlaylistSongRepository(daoProvider, schedulerSource);
    }

    @Override
    public PlaylistSongRepository get() {
        // Each call fetches from both providers and builds a new repository, so repositories are
        // never reused.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
