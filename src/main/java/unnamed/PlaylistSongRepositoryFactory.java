/*
 * Dagger factory that builds a PlaylistSongRepository from a DaoProvider and a SchedulerSource.
 * create wraps the two providers. Each call to get pulls a value from both providers and passes
 * them to newInstance, so every get constructs a new repository.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaylistSongRepositoryFactory implements Factory<PlaylistSongRepository> {
    public final Provider<DaoProvider> firstProvider;
    public final Provider<SchedulerSource> secondProvider;

    public PlaylistSongRepositoryFactory(Provider<DaoProvider> firstProvider, Provider<SchedulerSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PlaylistSongRepositoryFactory create(Provider<DaoProvider> firstProvider, Provider<SchedulerSource> secondProvider) {
        return new PlaylistSongRepositoryFactory(firstProvider, secondProvider);
    }

    public static PlaylistSongRepository newInstance(DaoProvider daoProvider, SchedulerSource schedulerSource) {
        return new PlaylistSongRepository(daoProvider, schedulerSource);
    }

    @Override
    public PlaylistSongRepository get() {
        // Provider order matters: the first supplies the DaoProvider argument and the second the
        // SchedulerSource.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
