package com.oblevik.app.service;

import org.jetbrains.annotations.Nullable;

/**
 * Stores and restores the playback session.
 */
public interface SessionStore
{
    /**
     * Returns null when nothing usable is stored; save(null) clears the stored session.
     */
    @Nullable PlaybackController.PlaybackSession restore();
    void save(@Nullable PlaybackController.PlaybackSession session);
}
