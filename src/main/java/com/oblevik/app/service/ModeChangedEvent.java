/*
 * Player event that carries the new repeat mode. Equality and hash depend only on the mode, so
 * modeChanges in PlayerEvents, which applies distinctUntilChanged, drops a second post of the same
 * mode.
 */
package com.oblevik.app.service;

import com.oblevik.app.service.PlaybackController.RepeatMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.PlayerEvent;

public final class ModeChangedEvent extends PlayerEvent
{
    public final @NotNull RepeatMode mode;

    public ModeChangedEvent(@NotNull RepeatMode newMode)
    {
        super(null);
        this.mode = newMode;
    }

    public final @NotNull RepeatMode getMode()
    {
        return this.mode;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if(this == other) return true;
        // An event of any other type, or null, is never equal to this one.
        if(!(other instanceof ModeChangedEvent)) return false;
        ModeChangedEvent o = (ModeChangedEvent)other;
        return mode == o.mode;
    }

    @Override
    public int hashCode() {
        return mode.hashCode();
    }

    @Override
    public String toString() {
        return "ModeChanged(newMode=" + mode + ')';
    }
}
