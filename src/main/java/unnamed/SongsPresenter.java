/*
 * Presenter for the songs tab. On first attach it combines the decorated stream of all tracks with
 * a sort-change signal and sorts on the io scheduler. It shows the result on the main thread, and
 * every new track list or order change triggers another sort. showSongs keeps the sorted list,
 * which the click handlers pass to the playback controller. It then builds the view rows with the
 * shuffle marker first and a summary row last.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.oblevik.app.service.PlaybackController;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Lists every song of the library in the chosen order, between a shuffle-all row and a summary
 * row (song count and total length), and starts playback from them.
 */
public final class SongsPresenter extends MvpPresenter<SongsView> {
    public final MusicSource repository;
    public final PlaybackController playbackController;
    public final SongsSorter sorter;
    public final SchedulerSource schedulers;
    public final ObservableDecoratorProvider decoratorProvider;
    public final PublishSubject<Unit> sortChanges = PublishSubject.create();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * This starts empty and is replaced on every showSongs, so clicks act on the list as it was
     * last shown.
     */
    public List<Track> songs = Collections.emptyList();

    public SongsPresenter(MusicSource repository, PlaybackController playbackController, SongsSorter sorter,
            SchedulerSource schedulers, ObservableDecoratorProvider decoratorProvider) {
        this.repository = repository;
        this.playbackController = playbackController;
        this.sorter = sorter;
        this.schedulers = schedulers;
        this.decoratorProvider = decoratorProvider;
    }

    /**
     * startWith emits one signal at once, so combineLatest can produce the first sorted list as
     * soon as the tracks arrive, without waiting for an order change.
     */
    @Override
    protected void onFirstViewAttach() {
        // The library is read once the storage permission is granted, and sorted again on every
        // change of order.
        disposables.add(Observable.combineLatest(decoratorProvider.get().decorate(repository.getAllTracks()),
                        sortChanges.startWith(Unit.INSTANCE), (tracks, unit) -> sorter.sort(tracks))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(this::showSongs, Logger::error));
    }

    private void showSongs(List<Track> sorted) {
        songs = sorted;
        long duration = 0;
        for (Track track : sorted) {
            // Each duration goes through Duration.toMillis before it is added, and the sum goes
            // through Duration.fromMillis once.
            duration += Duration.toMillis(track.getDuration());
        }
        long total = Duration.fromMillis(duration);
        // The capacity is the song count plus the two extra rows. With 10 songs there are 12
        // items: shuffle at index 0, songs at 1 to 10 and the summary at 11.
        List<Object> items = new ArrayList<>(sorted.size() + 2);
        items.add(ShuffleAllDelegate.ShuffleAllItem.INSTANCE);
        items.addAll(sorted);
        // The summary row's lambdas capture total and sorted, so it keeps showing the figures of
        // this load.
        items.add(new InfoItem(StringIds.infoSongs, context -> TimeFormatter.formatDuration(total),
                context -> String.valueOf(sorted.size())));
        getViewState().setSongs(items);
    }

    public final void onSongClicked(Track song) {
        playbackController.playItem(songs, song);
    }

    /**
     * Playing the songs shuffled turns shuffle on.
     */
    public final void onShuffleAllClicked() {
        playbackController.playShuffled(songs);
    }

    public final void onOrderSelected(SongSorting.Order order) {
        // The sorter changes before the signal, so the sort triggered through combineLatest reads
        // the new order.
        sorter.setOrder(order);
        sortChanges.onNext(Unit.INSTANCE);
    }

    public final void onDescendingChanged(boolean descending) {
        sorter.setDescending(descending);
        sortChanges.onNext(Unit.INSTANCE);
    }

    @Override
    public void onDestroy() {
        // Disposing stops the library subscription, so no result reaches the view state after the
        // presenter is destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
