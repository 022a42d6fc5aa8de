/*
 * Coordinates a playback engine, a track queue, a session store and audio focus: each command
 * updates the queue or engine and then posts PlayerEvent objects to a shared event bus, which the
 * observe methods expose as streams. Engine callbacks arrive through the listener set in the
 * constructor, and a finished track automatically advances the queue. A focus subscription,
 * subscribed on the supplied executor, pauses on any focus loss and uses resumeAfterFocus to
 * restart playback only after a transient loss. release disposes that subscription before freeing
 * the engine and focus. saveState and restore carry the position and queue state through the
 * store.
 */
package com.oblevik.app.service;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import unnamed.Logger;
import unnamed.PlayerEvent;
import unnamed.PlaybackError;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShuffleChanged;
import unnamed.Track;
import unnamed.SongChangedEvent;
import unnamed.SongEvent;
import unnamed.Duration;
import unnamed.TimestampChanged;
import unnamed.QueueChanged;
import kotlin.collections.SetsKt;

public final class DefaultPlaybackController implements PlaybackController {
    public final Player engine;
    public final PlaybackQueue queue;
    public final SessionStore stateStore;
    public final AudioFocusManager focus;
    public final PlayerEvents events;
    public final Disposable subscription;
    /**
     * Set only when a transient focus loss interrupts active playback. A focus grant, a permanent
     * loss or any explicit pause clears it, so pausing during a transient loss stops the later
     * grant from restarting playback. It is volatile because the focus subscription and the
     * command methods may touch it on different threads.
     */
    public volatile boolean resumeAfterFocus;

    public DefaultPlaybackController(
            Executor executor,
            Player engine,
            PlaybackQueue queue,
            SessionStore stateStore,
            AudioFocusManager focus,
            PlayerEvents events
    ) {
        this.engine = engine;
        this.queue = queue;
        this.stateStore = stateStore;
        this.focus = focus;
        this.events = events;
        subscription = focus.observeFocus().
                subscribeOn(Schedulers.from(executor)).
                subscribe(audioFocusState -> {
                    // Null focus states are ignored rather than sent to the switch.
                    if (audioFocusState == null) {
                        return;
                    }
                    switch (audioFocusState) {
                        case Granted:
                            // Playback resumes only if a transient loss paused it. The flag is
                            // cleared either way, so a second Granted does not start playback
                            // again.
                            if (resumeAfterFocus) {
                                engine.play();
                            }
                            resumeAfterFocus = false;
                            break;
                        case Lost:
                            resumeAfterFocus = false;
                            engine.pause();
                            break;
                        case LostTransient:
                            // Records whether audio was playing before this pause. For example,
                            // playing at the loss gives true, and the next Granted calls play;
                            // already paused gives false.
                            resumeAfterFocus = engine.isPlaying();
                            engine.pause();
                            break;
                    }
                });
        engine.setListener(new Player.PlayerListener() {
            @Override
            public void onError(Throwable error) {
                dispatch(new PlaybackError(error));
            }

            @Override
            public void onPositionChanged(long position) {
                dispatch(new TimestampChanged(position, null));
            }

            @Override
            public void onCompletion() {
                // The current track is read before advance moves the queue, so the SongEvent names
                // the track that just finished rather than the next one.
                Track current = queue.currentTrack();
                if (current != null) {
                    dispatch(new SongEvent(current));
                }
                // Passing false marks the move as automatic, so the queue may apply its repeat
                // mode when choosing the next track.
                advance(false);
            }

            @Override
            public void onPlayingChanged(boolean playing) {
                dispatch(new StateChanged(playing ? PlaybackState.Playing : PlaybackState.Paused));
            }
        });
    }

    /**
     * Moves to whatever queue.nextTrack returns: true comes from next(), false from a completed
     * track. A null result means nothing follows, so playback pauses and rewinds to zero without
     * loading a track.
     */
    public final void advance(boolean isManualNext) {
        Track current = queue.nextTrack(isManualNext);
        if (current != null) {
            // The track is loaded only when focus is granted, but SongChangedEvent is still posted
            // when focus is denied.
            if (focus.requestFocus()) {
                engine.loadAndPlay(current);
            }
            // With RepeatMode.One and an automatic advance, no SongChangedEvent is posted. A
            // manual next always posts one.
            if (isManualNext || queue.getRepeatMode() != RepeatMode.One) {
                dispatch(new SongChangedEvent(current, queue.getCurrentIndex()));
            }
        } else {
            pause();
            // Second argument left to the declared default
            Player.PlayerDefaults.seekDefaults(engine, Duration.Companion.zero(), false, 2, null);
        }
    }

    /**
     * Events are posted one by one in argument order, so callers control the order observers see.
     */
    public final void dispatch(PlayerEvent... event) {
        for (PlayerEvent item : event) {
            events.post(item);
        }
    }

    /**
     * The current track is captured before removal and compared afterwards. If the playing track
     * is removed, the new current one is started through seekToItem. If only other tracks are
     * removed, playback continues untouched. If the queue has no current track afterwards,
     * playback pauses.
     */
    public final void removeAt(Set<Integer> positions) {
        Track current = queue.currentTrack();
        // QueueChanged is posted only when removeTracks reports a change.
        if (queue.removeTracks(positions)) {
            dispatch(new QueueChanged(queue.getQueue(), queue.getCurrentIndex()));
        }
        Track next = queue.currentTrack();
        if (next == null) {
            pause();
            return;
        }
        // Intrinsics.areEqual is null-safe and uses equals, so an equal track at a new index
        // counts as unchanged.
        if (!Intrinsics.areEqual(next, current)) {
            // seekToItem sends the SongChanged for the new current track.
            seekToItem(queue.getCurrentIndex());
        }
    }

    @Override
    public void release() {
        // The focus subscription is disposed before the engine and focus are released, so no
        // callback reaches the engine after it is released.
        if (subscription != null) {
            subscription.dispose();
        }
        engine.release();
        focus.abandonFocus();
    }

    @Override
    public boolean isPlaying() {
        return engine.isPlaying();
    }

    @Override
    public void addNext(List<Track> trackList) {
        queue.addNext(trackList);
        dispatch(new QueueChanged(queue.getQueue(), queue.getCurrentIndex()));
    }

    @Override
    public void restore() {
        // Restoring is posted before the store is read, so observers see it before any restored
        // state.
        dispatch(new StateChanged(PlaybackState.Restoring));
        PlaybackSession stored = stateStore.restore();
        if (stored != null) {
            PlaybackQueue.QueueState queueState = stored.getQueueState();
            queue.restoreState(queueState);
            Track song = queue.currentTrack();
            if (song != null) {
                // load is used rather than loadAndPlay, so a restored session waits paused at its
                // saved position.
                engine.load(song);
                engine.seekTo(stored.getPosition(), false);
                int currentIndex = queue.getCurrentIndex();
                // Prepared is posted last, after the shuffle, position, repeat mode, queue and
                // song events.
                dispatch(
                        new ShuffleChanged(queueState.getShuffleMode()),
                        new TimestampChanged(stored.getPosition(), null),
                        new ModeChangedEvent(queueState.getRepeatMode()),
                        new QueueChanged(queue.getQueue(), currentIndex),
                        new SongChangedEvent(song, currentIndex),
                        new StateChanged(PlaybackState.Prepared)
                );
            }
        } else {
            // With no stored session, observers still move from Restoring to Prepared.
            dispatch(new StateChanged(PlaybackState.Prepared));
        }
    }

    @Override
    public void enqueue(List<Track> trackList) {
        queue.enqueue(trackList);
        dispatch(new QueueChanged(queue.getQueue(), queue.getCurrentIndex()));
    }

    @Override
    public void pause() {
        engine.pause();
        // Clearing the flag here stops a later focus grant from resuming playback the user paused.
        resumeAfterFocus = false;
    }

    @Override
    public void play() {
        // Playback starts only if focus is granted; otherwise the call does nothing.
        if (focus.requestFocus()) {
            engine.play();
        }
    }

    @Override
    public void setRepeatMode(RepeatMode repeatMode) {
        queue.setRepeatMode(repeatMode);
        dispatch(new ModeChangedEvent(repeatMode));
    }

    @Override
    public void saveState() {
        PlaybackQueue.QueueState state = queue.getState();
        // An empty normal queue saves null instead of a session with no tracks.
        if (!state.getNormalQueue().isEmpty()) {
            // The engine position is read at save time, alongside the queue state.
            stateStore.save(new PlaybackSession(engine.getPosition(), state, null));
        } else {
            stateStore.save(null);
        }
    }

    @Override
    public void seekTo(long position) {
        // Second argument left to the declared default
        Player.PlayerDefaults.seekDefaults(engine, position, false, 2, null);
    }

    @Override
    public Observable<TimestampChanged> observeProgress() {
        return events.positionChanges();
    }

    @Override
    public void removeItem(int position) {
        removeAt(SetsKt.setOf(position));
    }

    @Override
    public void setShuffle(boolean enabled) {
        queue.setShuffleMode(enabled);
        // Changing shuffle can reorder the queue and the current index, so QueueChanged follows
        // ShuffleChanged.
        dispatch(new ShuffleChanged(enabled), new QueueChanged(queue.getQueue(), queue.getCurrentIndex()));
    }

    @Override
    public Observable<ShuffleChanged> observeShuffle() {
        return events.shuffleChanges();
    }

    @Override
    public void next() {
        advance(true);
    }

    @Override
    public void seekToItem(int position) {
        Track track = queue.selectTrack(position);
        if (track != null) {
            // SongChangedEvent is posted before focus is requested, so observers switch tracks
            // even when focus is denied.
            dispatch(new SongChangedEvent(track, position));
            if (focus.requestFocus()) {
                engine.loadAndPlay(track);
            }
        } else {
            // Reached when selectTrack returns null for this index.
            Logger.INSTANCE.warn("Can't play song at specified position (queue size = " + queue.getQueue().size() + ", position = " + position + ")");
        }
    }

    @Override
    public void playShuffled(List<Track> trackList) {
        // The shuffle state is read before replaceTracks, so ShuffleChanged(true) is posted only
        // when shuffle was previously off.
        boolean shuffleMode = queue.isShuffled();
        queue.replaceTracks(trackList, true);
        List<Track> tracks = queue.getQueue();
        // The index is fixed at 0 because the shuffled list starts playback at its head.
        dispatch(new QueueChanged(tracks, 0));
        if (!shuffleMode) {
            dispatch(new ShuffleChanged(true));
        }
        // replaceTracks(..., true) places playback at index 0.
        seekToItem(0);
    }

    @Override
    public void previous() {
        // When previousTrack returns null, nothing is posted or loaded. Otherwise the index is
        // read after the queue has moved.
        Track prev = queue.previousTrack();
        if (prev != null) {
            dispatch(new SongChangedEvent(prev, queue.getCurrentIndex()));
            if (focus.requestFocus()) {
                engine.loadAndPlay(prev);
            }
        }
    }

    @Override
    public Observable<SongEvent> observeCompletions() {
        return events.completionChanges();
    }

    @Override
    public Observable<StateChanged> observePlaybackState() {
        return events.stateChanges();
    }

    @Override
    public void moveItem(int from, int to) {
        // A move that moveTrack rejects posts no QueueChanged.
        if (queue.moveTrack(from, to)) {
            dispatch(new QueueChanged(queue.getQueue(), queue.getCurrentIndex()));
        }
    }

    @Override
    public Observable<ModeChangedEvent> observeRepeatMode() {
        return events.modeChanges();
    }

    @Override
    public Observable<SongChangedEvent> observeTrack() {
        return events.songChanges();
    }

    @Override
    public void playItem(List<Track> tracks, Track from) {
        // The shuffle state is read before replaceTracks(..., false) turns shuffle off, so
        // ShuffleChanged(false) is posted only if shuffle was on.
        boolean shuffled = queue.isShuffled();
        queue.replaceTracks(tracks, false);
        List<Track> list = queue.getQueue();
        // If from is absent from the new list, indexOf yields -1, and that value goes to both
        // QueueChanged and seekToItem.
        int index = list.indexOf(from);
        dispatch(new QueueChanged(list, index));
        if (shuffled) {
            dispatch(new ShuffleChanged(false));
        }
        seekToItem(index);
    }

    @Override
    public void removeItems(Set<Long> ids) {
        // Converts ids to positions by scanning the queue. Every occurrence of a matching id is
        // collected, in ascending order. For example, ids {7} over queue ids [7, 3, 7] yields
        // positions {0, 2}.
        List<Track> tracks = queue.getQueue();
        Set<Integer> indices = new LinkedHashSet<>();
        int length = tracks.size();
        for (int i = 0; i < length; i++) {
            Track item = tracks.get(i);
            if (ids.contains(item.getId())) {
                indices.add((i));
            }
        }
        removeAt(indices);
    }

    @Override
    public Observable<PlaybackError> observeErrors() {
        return events.errorChanges();
    }

    @Override
    public void togglePlayPause() {
        // The branch follows the engine's current state, so a paused engine goes through play and
        // must gain focus.
        if (!isPlaying()) {
            play();
        } else {
            pause();
        }
    }

    @Override
    public Observable<QueueChanged> observeQueue() {
        return events.queueChanges();
    }
}
