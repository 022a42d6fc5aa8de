/*
 * Merges the playback controller's track, queue and playback-state streams with the extension's
 * own events into one Observable. Each event passes through EventFilter, and for the events it
 * accepts saveState runs, which delegates to the controller. The single subscription lives in
 * watcher until release.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Saves the state on every queue or song change and whenever playback pauses. release ends the
 * watching.
 */
public final class PlayerStateObserver implements SessionExtension {
    public final com.oblevik.app.service.PlaybackController playerService;
    /**
     * Disposed by release; nothing else stops the saves.
     */
    public final Disposable watcher;


    public PlayerStateObserver(com.oblevik.app.service.PlaybackController playerService, Observable<? extends PlayerEvent> extensionEvents) {
        this.playerService = playerService;
        // Events from all four sources arrive on one stream, interleaved in whatever order the
        // sources emit them.
        Observable changes = Observable.merge(playerService.observeTrack(), playerService.observeQueue(), playerService.observePlaybackState()).mergeWith(extensionEvents);


        // Saves the state on queue and song changes and when playback gets paused
        final class EventFilter extends Lambda implements Function1 {
            public EventFilter() {
                super(1);
            }

            /**
             * Events of any other type fall through every branch and are ignored.
             */
            public final void onEvent(PlayerEvent event) {
                if (event instanceof QueueChanged) {
                    PlayerStateObserver.notifyChanged(PlayerStateObserver.this);
                } else if (event instanceof SongChangedEvent) {
                    PlayerStateObserver.notifyChanged(PlayerStateObserver.this);
                } else if (event instanceof com.oblevik.app.service.StateChanged) {
                    // Other playback states are ignored. Only Paused saves the state.
                    if (((com.oblevik.app.service.StateChanged) event).getState() == com.oblevik.app.service.PlaybackController.PlaybackState.Paused) {
                        PlayerStateObserver.notifyChanged(PlayerStateObserver.this);
                    }
                }
            }

            @Override
            public Object invoke(Object event) {
                onEvent((PlayerEvent) event);
                return Unit.INSTANCE;
            }
        }
        Function1 eventFilter = new EventFilter();


        // Subscribing here starts watching as soon as the object is built; the handler goes
        // through invokeCallback, which discards its Unit result.
        this.watcher = changes.subscribe(
                event -> invokeCallback(eventFilter, event)
        );
    }

    public static final void invokeCallback(Function1 callback, Object input) {
        callback.invoke(input);
    }


    public static final void notifyChanged(PlayerStateObserver observer) {
        observer.saveState();
    }


    @Override
    public void release() {
        // Checks isDisposed first, so release can be called more than once.
        if (!this.watcher.isDisposed()) {
            this.watcher.dispose();
        }
    }

    public final void saveState() {
        playerService.saveState();
    }


}
