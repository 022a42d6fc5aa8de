/*
 * An event bus. Each posted PlayerEvent is routed to a subject for its type, and each subject is
 * exposed as an Observable with consecutive duplicates removed. Most subjects are
 * BehaviorSubjects, so a new subscriber at once receives the latest event of that type.
 * Completions use a PublishSubject, so a subscriber sees only the completions posted after it
 * subscribed. The constructor posts the Initial state, so stateChanges always has a value to
 * replay.
 */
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
     * Each subject carries one event type. completionSubject is a different subject kind and
     * carries SongEvent.
     */
    public final @NotNull BehaviorSubject<SongChangedEvent>      songChangedSubject   = BehaviorSubject.create();
    /**
     * A PublishSubject keeps no last value, so a completion posted while no one is subscribed is
     * lost.
     */
    public final @NotNull PublishSubject<SongEvent>    completionSubject = PublishSubject.create();
    public final @NotNull BehaviorSubject<QueueChanged>     queueSubject  = BehaviorSubject.create();
    public final @NotNull BehaviorSubject<StateChanged>     stateSubject    = BehaviorSubject.create();
    public final @NotNull BehaviorSubject<ModeChangedEvent> modeSubject     = BehaviorSubject.create();
    public final @NotNull BehaviorSubject<PlaybackError>       errorSubject    = BehaviorSubject.create();
    public final @NotNull BehaviorSubject<TimestampChanged> positionSubject    = BehaviorSubject.create();
    public final @NotNull BehaviorSubject<ShuffleChanged>    shuffleSubject    = BehaviorSubject.create();

    public PlayerEvents()
    {
        post(new StateChanged(PlaybackController.PlaybackState.Initial));
    }

    /**
     * Routes each event by its type. An event of none of the listed types is dropped silently.
     */
    public final void post(@NotNull PlayerEvent event)
    {
        // The first instanceof that matches wins, so an event that matches several of the listed
        // types reaches only the earliest one's subject.
        if(event instanceof SongChangedEvent) {
            ((BehaviorSubject)this.songChangedSubject).onNext(event);
        } else if(event instanceof QueueChanged) {
            ((BehaviorSubject)this.queueSubject).onNext(event);
        } else if(event instanceof StateChanged) {
            ((BehaviorSubject)this.stateSubject).onNext(event);
        } else if(event instanceof ModeChangedEvent) {
            ((BehaviorSubject)this.modeSubject).onNext(event);
        } else if(event instanceof PlaybackError) {
            ((BehaviorSubject)this.errorSubject).onNext(event);
        } else if(event instanceof TimestampChanged) {
            ((BehaviorSubject)this.positionSubject).onNext(event);
        } else if(event instanceof ShuffleChanged) {
            ((BehaviorSubject)this.shuffleSubject).onNext(event);
        } else if(event instanceof SongEvent) {
            ((PublishSubject)this.completionSubject).onNext(event);
        }
    }

    @NotNull
    public final Observable<PlaybackError>       errorChanges() {
        // distinctUntilChanged applies per subscriber. Each subscriber gets the replayed last
        // value and then only events unequal to the one before; for example, posting an equal
        // ModeChangedEvent twice in a row delivers it once.
        return this.errorSubject.distinctUntilChanged();
    }

    @NotNull
    public final Observable<SongEvent>     completionChanges() {
        return this.completionSubject.distinctUntilChanged();
    }

    @NotNull
    public final Observable<StateChanged>     stateChanges() {
        return this.stateSubject.distinctUntilChanged();
    }

    @NotNull
    public final Observable<QueueChanged>  queueChanges() {
        return this.queueSubject.distinctUntilChanged();
    }

    @NotNull
    public final Observable<TimestampChanged> positionChanges() {
        return this.positionSubject.distinctUntilChanged();
    }

    @NotNull
    public final Observable<ModeChangedEvent> modeChanges() {
        return this.modeSubject.distinctUntilChanged();
    }

    @NotNull
    public final Observable<ShuffleChanged>    shuffleChanges() {
        return this.shuffleSubject.distinctUntilChanged();
    }

    @NotNull
    public final Observable<SongChangedEvent>      songChanges() {
        return this.songChangedSubject.distinctUntilChanged();
    }
}
