package unnamed;

/**
 * Stops the player on every queue or song change and whenever playback pauses. release ends the
 * watching.
 */
public final class PlayerStateObserver implements SessionExtension {
    public final com.oblevik.app.service.PlayerService playerService;
    public final Disposable watcher;


    public PlayerStateObserver(com.oblevik.app.service.PlayerService playerService, Observable<? extends Object> extensionEvents) {
        this.playerService = playerService;
        // Player events and extension events share one subscription and pass through the same
        // filter.
        Observable changes = Observable.merge(playerService.getSongEvents(), playerService.getQueueEvents(), playerService.getStateEvents()).mergeWith(extensionEvents);


        // Stops the player on queue and song changes and when playback gets paused
        final class EventFilter extends Lambda implements Function1 {
            public EventFilter() {
                super(1);
            }

            public final void onEvent(PlaybackEvent event) {
                if (event instanceof QueueChanged) {
                    PlayerStateObserver.notifyChanged(PlayerStateObserver.this);
                } else if (event instanceof SongChangedEvent) {
                    PlayerStateObserver.notifyChanged(PlayerStateObserver.this);
                } else if (event instanceof com.oblevik.app.service.PlaybackStateEvent) {
                    // Other playback states are ignored. Only Paused stops the player.
                    if (((com.oblevik.app.service.PlaybackStateEvent) event).getState() == com.oblevik.app.service.PlayerService.State.Paused) {
                        PlayerStateObserver.notifyChanged(PlayerStateObserver.this);
                    }
                }
            }

            @Override
            public Object invoke(Object event) {
                onEvent((PlaybackEvent) event);
                return Unit.INSTANCE;
            }
        }
        Function1 eventFilter = new EventFilter();


        // The subscription is kept so release can dispose it.
        this.watcher = changes.subscribe(
                event -> invokeCallback(eventFilter, event)
        );
    }

    public static final void invokeCallback(Function1 callback, Object input) {
        callback.invoke(input);
    }


    public static final void notifyChanged(PlayerStateObserver observer) {
        observer.stopPlayer();
    }


    @Override
    public void release() {
        // release may run more than once. Later calls do nothing.
        if (!this.watcher.isDisposed()) {
            this.watcher.dispose();
        }
    }

    public final void stopPlayer() {
        playerService.stop();
    }


}
