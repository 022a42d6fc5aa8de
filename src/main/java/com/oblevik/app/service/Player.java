package com.oblevik.app.service;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Track;

/**
 * Player engine.
 */
public interface Player
{
    boolean isPlaying();
    void play();
    void pause();
    void load(@NotNull Track track);
    void loadAndPlay(@NotNull Track track);
    void seekTo(long position, boolean accurate);
    long getPosition();
    void setListener(@Nullable PlayerListener listener);
    void release();

    final class PlayerDefaults {
        // Seeks with accurate defaulting to true when bit 2 of the mask is set
        public static void seekDefaults(Player player, long position, boolean accurate, int mask, Object marker) {
            // Callers must pass null as the marker, because any other value throws.
            if(marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: seek-VtjQ1oo");
            } else {
                // A mask value of 2 means accurate was left out, so it becomes true. Mask 3 does
                // the same, while mask 1 keeps the value that was passed.
                if((mask & 2) != 0) {
                    accurate = true;
                }
                player.seekTo(position, accurate);
            }
        }
    }

    /** Callbacks for player state changes. */
    interface PlayerListener
    {
        /** Playback has reached the end of the current song */
        void onCompletion();

        /** Playback position changed */
        void onPositionChanged(long position);

        /** Playing state changed */
        void onPlayingChanged(boolean playing);

        /** An error occurred */
        void onError(@NotNull Throwable error);
    }
}
