package com.oblevik.app.service;

import org.jetbrains.annotations.NotNull;

import unnamed.ErrorEvent;
import unnamed.PlayerAction;
import unnamed.PlayerEvent;
import unnamed.PlayerRequest;
import unnamed.QueueChanged;
import unnamed.SongChanged;
import unnamed.TimestampChanged;
import unnamed.jh;
import unnamed.rn1;
import unnamed.y02;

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
    public final @NotNull jh<SongChanged>      actionSubject   = jh.s0();
    public final @NotNull y02<PlayerAction>    progressSubject = y02.s0();
    public final @NotNull jh<QueueChanged>     requestSubject  = jh.s0();
    public final @NotNull jh<StateChanged>     stateSubject    = jh.s0();
    public final @NotNull jh<ModeChangedEvent> modeSubject     = jh.s0();
    public final @NotNull jh<ErrorEvent>       errorSubject    = jh.s0();
    public final @NotNull jh<TimestampChanged> trackSubject    = jh.s0();
    public final @NotNull jh<PlayerRequest>    queueSubject    = jh.s0();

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
        if(event instanceof SongChanged) {
            ((jh)this.actionSubject).d(event);
        } else if(event instanceof QueueChanged) {
            ((jh)this.requestSubject).d(event);
        } else if(event instanceof StateChanged) {
            ((jh)this.stateSubject).d(event);
        } else if(event instanceof ModeChangedEvent) {
            ((jh)this.modeSubject).d(event);
        } else if(event instanceof ErrorEvent) {
            ((jh)this.errorSubject).d(event);
        } else if(event instanceof TimestampChanged) {
            ((jh)this.trackSubject).d(event);
        } else if(event instanceof PlayerRequest) {
            ((jh)this.queueSubject).d(event);
        } else if(event instanceof PlayerAction) {
            ((y02)this.progressSubject).d(event);
        }
    }

    @NotNull
    public final rn1<ErrorEvent>       errorChanges() {
        return this.errorSubject.v();
    }

    @NotNull
    public final rn1<PlayerAction>     progressChanges() {
        return this.progressSubject.v();
    }

    @NotNull
    public final rn1<StateChanged>     stateChanges() {
        return this.stateSubject.v();
    }

    @NotNull
    public final rn1<QueueChanged>  requestChanges() {
        return this.requestSubject.v();
    }

    @NotNull
    public final rn1<TimestampChanged> trackChanges() {
        return this.trackSubject.v();
    }

    @NotNull
    public final rn1<ModeChangedEvent> modeChanges() {
        return this.modeSubject.v();
    }

    @NotNull
    public final rn1<PlayerRequest>    queueChanges() {
        return this.queueSubject.v();
    }

    @NotNull
    public final rn1<SongChanged>      actionChanges() {
        return this.actionSubject.v();
    }
}
