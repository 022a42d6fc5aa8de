/*
 * Keeps a view in step with a playback controller. The constructor subscribes to the controller's
 * queue, track, play state, progress, repeat mode, shuffle and error streams and pushes each value
 * to the view state. It also caches the queue, index, repeat mode and shuffle flag in fields. The
 * action methods call the controller; skips and item selection also update the view at once from
 * the cached queue rather than waiting for a track event. The seeking flag links startSeek and
 * seekTo to the progress stream.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.oblevik.app.service.PlaybackController;

import io.reactivex.Observable;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Mirrors playback controller streams into the view. Every subscription is held in disposables and
 * released by onDestroy.
 */
public final class PlayerQueuePresenter extends MvpPresenter<PlayerView> {
    public final PlaybackController playerService;
    public final CompositeDisposable disposables;
    /**
     * Null until the first queue event. skipNext, skipPrevious, playAt and openTrackMenu index
     * into it, so they need that event first.
     */
    public List<Track> currentQueue;
    /**
     * Position of the current track in currentQueue, starting at 0. Queue and track events set it,
     * and the skip methods move it locally.
     */
    public int currentIndex;
    public PlaybackController.RepeatMode repeatMode;
    public boolean shuffleEnabled;
    /**
     * True between startSeek and seekTo. While it is set, progress events are dropped so the view
     * keeps showing the drag position.
     */
    public boolean seeking;

    public PlayerQueuePresenter(final PlaybackController playerService) {
        super();
        this.playerService = playerService;
        this.repeatMode = PlaybackController.RepeatMode.Off;
        this.disposables = new CompositeDisposable();

        Observable<QueueChanged> queueChangeFlowable = playerService.observeQueue();
        Function1<QueueChanged, Unit> onQueue = event -> {
            final List<Track> queue = event.getQueue();
            final int index = event.getIndex();
            currentQueue = queue;
            getViewState().showTracks(currentQueue);
            // The view gets the new list before the index is stored and scrolled to, without
            // animation.
            currentIndex = index;
            getViewState().scrollToItem(currentIndex, false);
            return Unit.INSTANCE;
        };

        ViewUtils.addTo(queueChangeFlowable.subscribe(value -> invokeQueueChange(onQueue, value)), disposables);

        ViewUtils.addTo(
                playerService.observeTrack().subscribe(event -> {
                    final Track song = event.getSong();
                    final int index = event.getPosition();

                    getViewState().bindTrack(song);

                    // Scrolls only when the event moves the index. For example, after skipNext has
                    // already set currentIndex to 4, a track event with position 4 only rebinds
                    // the track.
                    final int oldIndex = currentIndex;
                    currentIndex = index;

                    if (oldIndex != currentIndex) {
                        getViewState().scrollToItem(currentIndex, true);
                    }
                }),
                disposables
        );

        ViewUtils.addTo(
                playerService.observePlaybackState().subscribe(val -> getViewState().setPlaying(val.isPlaying())),
                disposables
        );

        // position updates are ignored while the user is seeking
        Function1<TimestampChanged, Boolean> forwardTimestamps = val -> !seeking;

        ViewUtils.addTo(
                playerService.observeProgress()
                        .filter(value -> invokeBooleanResult(forwardTimestamps, value))
                        .subscribe(providerValue -> {
                            final long millis = providerValue.getPosition();
                            // The position is converted by Duration.inWholeSeconds before it
                            // reaches the view.
                            getViewState().updateProgress(Duration.inWholeSeconds(millis));
                        }),
                disposables
        );


        ViewUtils.addTo(
                playerService.observeRepeatMode().subscribe(val -> {
                    // Cached so cycleRepeatMode advances from the controller's current mode.
                    PlaybackController.RepeatMode mode = repeatMode = val.getMode();
                    getViewState().updateRepeatMode(mode);
                }),
                disposables
        );

        ViewUtils.addTo(
                playerService.observeShuffle().subscribe(providerValue -> {
                    // Cached so toggleShuffle can request the opposite state.
                    shuffleEnabled = providerValue.isEnabled();
                    getViewState().setShuffleEnabled(shuffleEnabled);
                }),
                disposables
        );

        Observable<PlaybackError> errorFlowable = playerService.observeErrors();

        // On a playback error the view shows an error, the controller moves to the next track and
        // the error is logged.
        Function1<PlaybackError, Unit> errorAction = (PlaybackError err) -> {
            getViewState().showError();
            playerService.next();
            Logger.INSTANCE.error(err.getError(), "Error in music player");
            return Unit.INSTANCE;
        };

        ViewUtils.addTo(errorFlowable.subscribe(it -> invokeError(errorAction, it)), disposables);
    }

    // Forward stream values to the Kotlin function objects
    private static void invokeQueueChange(Function1<QueueChanged, Unit> function, QueueChanged value) { function.invoke(value); }
    /**
     * The cast unboxes the function's Boolean; forwardTimestamps returns a primitive-backed value,
     * so it is never null.
     */
    private static boolean invokeBooleanResult(Function1<TimestampChanged, Boolean> function, TimestampChanged value) { return (Boolean)function.invoke(value); }
    private static void invokeError(Function1<PlaybackError, Unit> function, PlaybackError value) { function.invoke(value); }

    public final void openPlaylistPicker() {
        getViewState().openPlaylistPicker();
    }

    public final void seekTo(final long position) {
        // Clears the flag before seeking, so progress events after the seek reach the view again.
        this.seeking = false;
        this.playerService.seekTo(position);
    }

    public final void startSeek(final long position) {
        this.seeking = true;
        // Only updates the shown position; the controller is not asked to seek until seekTo.
        this.getViewState().showPosition(Duration.inWholeSeconds(position));
    }

    public final void togglePlayback() {
        this.playerService.togglePlayPause();
    }

    public final void skipPrevious() {
        // The controller always steps back, but the local index and view move only when not on the
        // first item. For example, index 3 becomes 2 and the view binds queue item 2.
        this.playerService.previous();
        if (this.currentIndex > 0) {
            this.currentIndex -= 1;
            this.getViewState().scrollToItem(this.currentIndex, true);
            this.getViewState().bindTrack(this.currentQueue.get(this.currentIndex));
        }
    }

    public final void cycleRepeatMode() {
        PlaybackController.RepeatMode nextMode;
        // This cycles Off to All to One and back to Off. The field also follows repeat mode
        // events, so the cycle starts from the controller's mode.
        switch (repeatMode) {
            default:
                throw new NoWhenBranchMatchedException();
            case Off:
                nextMode = PlaybackController.RepeatMode.All;
                break;
            case All:
                nextMode = PlaybackController.RepeatMode.One;
                break;
            case One:
                nextMode = PlaybackController.RepeatMode.Off;
                break;
        }
        // Stored at once, so a second tap before the controller's event advances from the new
        // mode.
        this.repeatMode = nextMode;
        this.playerService.setRepeatMode(this.repeatMode);
    }

    public final void toggleShuffle() {
        // Requests the opposite of the cached flag; the field itself changes only when the shuffle
        // stream reports the new state.
        playerService.setShuffle(!shuffleEnabled);
    }

    public final void playAt(final int index) {
        // -1 and the current index are ignored; otherwise index must be a valid index in currentQueue.
        if (this.currentIndex != index && index != -1) {
            this.playerService.seekToItem(index);
            // Binds the chosen track at once; currentIndex is left for the next track event to
            // update.
            this.getViewState().bindTrack(this.currentQueue.get(index));
        }
    }

    public final void skipNext() {
        playerService.next();

        final int idx = currentIndex;
        final List<Track> queue = currentQueue;

        // Advances only below the last position. With 5 tracks, index 3 becomes 4; at index 4 the
        // index stays, though the controller is still asked for the next track.
        if (idx < queue.size() - 1) {
            currentIndex = currentIndex + 1;

            getViewState().scrollToItem(currentIndex, true);
            getViewState().bindTrack(currentQueue.get(currentIndex));
            return;
        }
    }

    public final void openTrackMenu() {
        // Requires a queue event and a currentIndex inside the queue, or get throws.
        getViewState().openTrackMenu(currentQueue.get(this.currentIndex));
    }

    @Override
    public void onDestroy() {
        // Subscriptions are disposed before super.onDestroy so no stream callback reaches the view
        // afterwards.
        this.disposables.dispose();
        super.onDestroy();
    }
}
