/*
 * Contract for the playback queue. It keeps a normal order and a shuffled order of tracks,
 * together with a current index, a shuffle flag and a repeat mode. The navigation methods return
 * the track to play, or null. getState captures all five values in a QueueState and restoreState
 * puts them back; PreferenceSessionStore persists that snapshot.
 */
package com.oblevik.app.service;

import com.oblevik.app.service.PlaybackController.RepeatMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Track;

/**
 * Playback queue with its normal and shuffled order.
 */
public interface PlaybackQueue
{
    @NotNull List<Track> getQueue();
    @Nullable Track currentTrack();
    @Nullable Track previousTrack();
    @Nullable Track nextTrack(boolean manual);
    @Nullable Track selectTrack(int index);
    int getCurrentIndex();
    void addNext(@NotNull List<Track> songs);
    void replaceTracks(@NotNull List<Track> songs, boolean shuffled);
    void enqueue(@NotNull List<Track> songs);
    boolean moveTrack(int fromPosition, int toPosition);
    boolean removeTracks(@NotNull Set<Integer> positions);
    boolean isShuffled();
    @NotNull RepeatMode getRepeatMode();
    void setShuffleMode(boolean enabled);
    void setRepeatMode(@NotNull RepeatMode mode);
    @NotNull QueueState getState();
    void restoreState(@NotNull QueueState state);

    /**
     * A snapshot of the queue whose fields are all final. The constructor stores both lists as
     * they are passed in, so whether the snapshot can change later depends on the lists the caller
     * supplies.
     */
    final class QueueState
    {
        public final int currentPosition;
        public final @NotNull List<Track> normalQueue;
        public final @NotNull List<Track> shuffledQueue;
        public final boolean shuffleMode;
        public final @NotNull RepeatMode repeatMode;

        public QueueState(int currentPosition,
                          @NotNull List<Track> normalQueue,
                          @NotNull List<Track> shuffledQueue,
                          boolean shuffleMode,
                          @NotNull RepeatMode repeatMode)
        {
            this.currentPosition = currentPosition;
            this.normalQueue = normalQueue;
            this.shuffledQueue = shuffledQueue;
            this.shuffleMode = shuffleMode;
            this.repeatMode = repeatMode;
        }

        public final int getCurrentPosition()
        {
            return this.currentPosition;
        }

        public final @NotNull List<Track> getNormalQueue()
        {
            return this.normalQueue;
        }

        public final @NotNull RepeatMode getRepeatMode()
        {
            return this.repeatMode;
        }

        public final boolean getShuffleMode()
        {
            return this.shuffleMode;
        }

        public final @NotNull List<Track> getShuffledQueue()
        {
            return this.shuffledQueue;
        }

        /**
         * Lists are compared by content through Intrinsics.areEqual. Two snapshots with the same
         * tracks in the same order, the same position, the same flag and the same mode are
         * therefore equal.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if(this == other) return true;
            if(!(other instanceof QueueState)) return false;
            QueueState o = (QueueState)other;
            if(currentPosition != o.currentPosition) return false;
            if(!Intrinsics.areEqual(normalQueue, o.normalQueue)) return false;
            if(!Intrinsics.areEqual(shuffledQueue, o.shuffledQueue)) return false;
            if(shuffleMode != o.shuffleMode) return false;
            return repeatMode == o.repeatMode;
        }

        @Override
        public int hashCode() {
            // Combines the same five fields that equals checks, multiplying by 31 at each step, so
            // equal snapshots always have equal hashes.
            int result = Integer.hashCode(currentPosition);
            result = 31 * result + normalQueue.hashCode();
            result = 31 * result + shuffledQueue.hashCode();
            result = 31 * result + Boolean.hashCode(shuffleMode);
            result = 31 * result + repeatMode.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "State(currentPosition=" + currentPosition + ", normalQueue=" + normalQueue + ", shuffledQueue=" + shuffledQueue + ", shuffleMode=" + shuffleMode + ", repeatMode=" + repeatMode + ')';
        }
    }
}
