/*
 * Callers change the queue and playback through the void commands and learn the outcome only
 * through the observe streams. In DefaultPlaybackController each command posts its events to
 * PlayerEvents, and the matching observe method exposes them. For example, setRepeatMode posts a
 * ModeChangedEvent that observeRepeatMode delivers. PlaybackSession carries what saveState stores
 * and restore reads back.
 */
package com.oblevik.app.service;

import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.PlaybackError;
import unnamed.QueueChanged;
import unnamed.ShuffleChanged;
import unnamed.SongChangedEvent;
import unnamed.SongEvent;
import unnamed.TimestampChanged;
import unnamed.Track;

/**
 * Playback commands and the event streams of the player.
 */
public interface PlaybackController
{
    void enqueue(List<Track> songs);
    void addNext(List<Track> songs);
    void playShuffled(List<Track> songs);
    void playItem(List<Track> tracks, Track track);
    void removeItem(int position);
    void removeItems(Set<Long> ids);
    void seekToItem(int position);
    void moveItem(int from, int to);
    void play();
    void pause();
    boolean isPlaying();
    void togglePlayPause();
    void next();
    void previous();
    void seekTo(long position);
    void setRepeatMode(RepeatMode mode);
    void setShuffle(boolean enabled);
    void restore();
    void saveState();
    void release();
    Observable<QueueChanged> observeQueue();
    Observable<SongChangedEvent> observeTrack();
    Observable<StateChanged> observePlaybackState();
    Observable<TimestampChanged> observeProgress();
    Observable<PlaybackError> observeErrors();
    Observable<ShuffleChanged> observeShuffle();
    Observable<ModeChangedEvent> observeRepeatMode();
    Observable<SongEvent> observeCompletions();

    /**
     * In DefaultPlaybackController, One suppresses SongChanged on an automatic advance, while a
     * manual next still sends it.
     */
    enum RepeatMode
    {
        Off,
        All,
        One
    }

    /**
     * restore emits Restoring and then Prepared, and the engine's playing callback emits Playing
     * or Paused.
     */
    enum PlaybackState
    {
        Initial,
        Restoring,
        Prepared,
        Paused,
        Playing
    }

    /**
     * A saved session: the position in the current track (a raw Duration) and the queue.
     */
    final class PlaybackSession
    {
        public final long position;
        public final PlaybackQueue.QueueState queueState;

        /**
         * The marker parameter is ignored. DefaultPlaybackController passes null for it when
         * saving a session.
         */
        public PlaybackSession(long position, PlaybackQueue.QueueState queueState, DefaultConstructorMarker marker)
        {
            this.position = position;
            this.queueState = queueState;
        }

        public final long getPosition()
        {
            return this.position;
        }

        public final PlaybackQueue.QueueState getQueueState()
        {
            return this.queueState;
        }
    }
}
