package unnamed;

import com.oblevik.app.service.PlaybackController;

import java.util.List;

/**
 * Mirrors playback controller streams into the view. Every subscription is held in disposables and
 * released by destroy.
 */
public final class PlayerQueuePresenter extends Presenter<PlayerQueueView> {
    public final PlaybackController playerService;
    public final DisposableBag disposables;
    public List<Song> currentQueue;
    public int currentIndex;
    public PlaybackController.RepeatMode repeatMode;
    public boolean shuffleEnabled;
    public boolean seeking;

    public PlayerQueuePresenter(final PlaybackController playerService) {
        super();
        this.playerService = playerService;
        this.repeatMode = PlaybackController.RepeatMode.Off;
        this.disposables = new DisposableBag();

        EventStream<QueueChanged> queueChangeFlowable = playerService.getQueueChanges();
        Function1<QueueChanged, Unit> onQueue = event -> {
            final List<Song> queue = event.getQueue();
            final int index = event.getIndex();
            currentQueue = queue;
            getView().showQueue(currentQueue);
            currentIndex = index;
            // A queue event replaces the whole list, so the index is set without animation.
            getView().setCurrentIndex(currentIndex, false);
            return Unit.INSTANCE;
        };

        ViewUtils.addTo(queueChangeFlowable.subscribe(value -> invokeQueueChange(onQueue, value)), disposables);

        ViewUtils.addTo(
                playerService.getSongChanges().subscribe(event -> {
                    final Song song = event.getSong();
                    final int index = event.getIndex();

                    getView().showSong(song);

                    final int oldIndex = currentIndex;
                    currentIndex = index;

                    // The view is told only on a real index change, so a skip already applied
                    // locally is not repeated. The song is shown either way.
                    if (oldIndex != currentIndex) {
                        getView().setCurrentIndex(currentIndex, true);
                    }
                }),
                disposables
        );

        ViewUtils.addTo(
                playerService.getStateChanges().subscribe(val -> getView().showPlaybackState(val.getState())),
                disposables
        );

        // position updates are ignored while the user is seeking
        Function1<TimestampChanged, Boolean> forwardTimestamps = val -> !seeking;

        ViewUtils.addTo(
                playerService.getProgressChanges()
                        .filter(value -> invokeBooleanResult(forwardTimestamps, value))
                        .subscribe(providerValue -> {
                            final long millis = providerValue.getPosition();
                            getView().showProgress(Timestamp2.formatDuration(millis));
                        }),
                disposables
        );


        ViewUtils.addTo(
                playerService.getRepeatModeChanges().subscribe(val -> {
                    PlaybackController.RepeatMode mode = val.getRepeatMode();
                    getView().showRepeatMode(mode);
                }),
                disposables
        );

        ViewUtils.addTo(
                playerService.getShuffleChanges().subscribe(providerValue -> {
                    shuffleEnabled = providerValue.isEnabled();
                    getView().showShuffle(shuffleEnabled);
                }),
                disposables
        );

        EventStream<PlaybackError> errorFlowable = playerService.getErrors();

        // On a playback error the view is notified first, then playback moves to the next track,
        // then the error is logged.
        Function1<PlaybackError, Unit> errorAction = (PlaybackError err) -> {
            getView().showPlaybackError();
            playerService.next();
            Logger.INSTANCE.e(err.getError(), "Error in music player");
            return Unit.INSTANCE;
        };

        ViewUtils.addTo(errorFlowable.subscribe(it -> invokeError(errorAction, it)), disposables);
    }

    // Forward stream values to the Kotlin function objects
    private static void invokeQueueChange(Function1<QueueChanged, Unit> function, QueueChanged value) { function.invoke(value); }
    private static boolean invokeBooleanResult(Function1<TimestampChanged, Boolean> function, TimestampChanged value) { return (Boolean)function.invoke(value); }
    private static void invokeError(Function1<PlaybackError, Unit> function, PlaybackError value) { function.invoke(value); }

    public final void endSeek() {
        getView().finishSeek();
    }

    public final void seekTo(final long l) {
        // Clears seeking before asking the controller to seek, so progress updates reach the view
        // again.
        this.seeking = false;
        this.playerService.seekTo(l);
    }

    public final void startSeek(final long v) {
        // While seeking is true, progress events are filtered out and the drag position is shown
        // instead.
        this.seeking = true;
        this.getView().showSeekPosition(Timestamp2.formatDuration(v));
    }

    public final void pausePlayback() {
        this.playerService.pause();
    }

    public final void skipPrevious() {
        this.playerService.previous();
        // The local index moves at once, before the song change event. At index 0 only previous()
        // is called and the view is left unchanged.
        if (this.currentIndex > 0) {
            this.currentIndex -= 1;
            this.getView().setCurrentIndex(this.currentIndex, true);
            this.getView().showSong((Song)this.currentQueue.get(this.currentIndex));
        }
    }

    public final void cycleRepeatMode() {
        PlaybackController.RepeatMode repeatMode5;
        // This cycles Off to All to One and back to Off. The field changes only here; repeat mode
        // events update the view but not this field.
        switch (repeatMode) {
            default:
                throw new NoWhenBranchMatchedException();
            case Off:
                repeatMode5 = PlaybackController.RepeatMode.All;
                break;
            case All:
                repeatMode5 = PlaybackController.RepeatMode.One;
                break;
            case One:
                repeatMode5 = PlaybackController.RepeatMode.Off;
                break;
        }
        this.repeatMode = repeatMode5;
        this.playerService.setRepeatMode(this.repeatMode);
    }

    public final void toggleShuffle() {
        // shuffleEnabled is left alone here; it changes when the shuffle stream reports the new
        // value.
        playerService.setShuffle(!shuffleEnabled);
    }

    public final void playAt(final int n) {
        // -1 and the current index are ignored; otherwise n must be a valid index in currentQueue.
        if (this.currentIndex != n && n != -1) {
            this.playerService.skipTo(n);
            this.getView().showSong((Song)this.currentQueue.get(n));
        }
    }

    public final void skipNext() {
        playerService.next();

        final int idx = currentIndex;
        final List<Song> queue = currentQueue;

        // At the last index only next() is called and the local index stays put. currentQueue
        // stays null until a queue event arrives.
        if (idx < queue.size() - 1) {
            currentIndex = currentIndex + 1;

            getView().setCurrentIndex(currentIndex, true);
            getView().showSong(currentQueue.get(currentIndex));
            return;
        }
    }

    public final void playCurrentSong() {
        // Requires a queue event to have set currentQueue first.
        getView().openSong(currentQueue.get(this.currentIndex));
    }

    @Override
    public void destroy() {
        // Subscriptions are disposed before super.destroy so no stream callback reaches the view
        // afterwards.
        this.disposables.dispose();
        super.destroy();
    }
}
