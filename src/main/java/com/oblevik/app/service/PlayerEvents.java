package com.oblevik.app.service;

import org.jetbrains.annotations.NotNull;

import unnamed.PlaybackError;
import unnamed.SongEvent;
import unnamed.PlayerEvent;
import unnamed.ShuffleChanged;
import unnamed.QueueChanged;
import unnamed.SongChangedEvent;
import unnamed.TimestampChanged;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

//=============================================================================================
// Event Bus
//=============================================================================================

/**
 * Reactive player event bus. External components subscribe to the events
 * they care about.
 */
public final class PlayerEvents
{
    /**
     * Each subject carries one event type, but the names do not follow the types. actionSubject
     * carries SongChanged, requestSubject carries QueueChanged, trackSubject carries
     * TimestampChanged, and queueSubject carries PlayerRequest. progressSubject is a different
     * subject kind and carries PlayerAction.
     */
    public final @NotNull BehaviorSubject<SongChangedEvent>      actionSubject   = BehaviorSubject.create();
    public final @NotNull PublishSubject<SongEvent>    progressSubject = PublishSubject.create();
    public final @NotNull BehaviorSubject<QueueChanged>     requestSubject  = BehaviorSubject.create();
    public final @NotNull BehaviorSubject<StateChanged>     stateSubject    = BehaviorSubject.create();
    public final @NotNull BehaviorSubject<ModeChangedEvent> modeSubject     = BehaviorSubject.create();
    public final @NotNull BehaviorSubject<PlaybackError>       errorSubject    = BehaviorSubject.create();
    public final @NotNull BehaviorSubject<TimestampChanged> trackSubject    = BehaviorSubject.create();
    public final @NotNull BehaviorSubject<ShuffleChanged>    queueSubject    = BehaviorSubject.create();

    public PlayerEvents()
    {
        // Initial is posted here so that stateSubject has received a state before any caller
        // posts.
        post(new StateChanged(PlaybackController.PlaybackState.Initial));
    }

    /**
     * Routes each event by its type. An event of none of the listed types is dropped silently. The
     * matching Changes() methods keep the same mismatched names; for example, requestChanges()
     * gives QueueChanged.
     */
    public final void post(@NotNull PlayerEvent event)
    {
        if(event instanceof SongChangedEvent) {
            ((BehaviorSubject)this.actionSubject).onNext(event);
        } else if(event instanceof QueueChanged) {
            ((BehaviorSubject)this.requestSubject).onNext(event);
        } else if(event instanceof StateChanged) {
            ((BehaviorSubject)this.stateSubject).onNext(event);
        } else if(event instanceof ModeChangedEvent) {
            ((BehaviorSubject)this.modeSubject).onNext(event);
        } else if(event instanceof PlaybackError) {
            ((BehaviorSubject)this.errorSubject).onNext(event);
        } else if(event instanceof TimestampChanged) {
            ((BehaviorSubject)this.trackSubject).onNext(event);
        } else if(event instanceof ShuffleChanged) {
            ((BehaviorSubject)this.queueSubject).onNext(event);
        } else if(event instanceof SongEvent) {
            ((PublishSubject)this.progressSubject).onNext(event);
        }
    }

    @NotNull
    public final Observable<PlaybackError>       errorChanges() {
        return this.errorSubject.distinctUntilChanged();
    }

    @NotNull
    public final Observable<SongEvent>     progressChanges() {
        return this.progressSubject.distinctUntilChanged();
    }

    @NotNull
    public final Observable<StateChanged>     stateChanges() {
        return this.stateSubject.distinctUntilChanged();
    }

    @NotNull
    public final Observable<QueueChanged>  requestChanges() {
        return this.requestSubject.distinctUntilChanged();
    }

    @NotNull
    public final Observable<TimestampChanged> trackChanges() {
        return this.trackSubject.distinctUntilChanged();
    }

    @NotNull
    public final Observable<ModeChangedEvent> modeChanges() {
        return this.modeSubject.distinctUntilChanged();
    }

    @NotNull
    public final Observable<ShuffleChanged>    queueChanges() {
        return this.queueSubject.distinctUntilChanged();
    }

    @NotNull
    public final Observable<SongChangedEvent>      actionChanges() {
        return this.actionSubject.distinctUntilChanged();
    }
}
