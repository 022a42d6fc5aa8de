/*
 * Function object that tests whether a StateChanged event carries the Prepared playback state;
 * MusicService uses its single INSTANCE to filter the player's state stream.
 */
package com.oblevik.app.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreparedStatePredicate extends Lambda<Boolean> implements Function1<StateChanged, Boolean>
{
    public static final PreparedStatePredicate INSTANCE;
    
    public PreparedStatePredicate() {
        super(1);
    }
    
    @Override
    public final Boolean invoke(final StateChanged it) {
        return it.getState() == PlaybackController.PlaybackState.Prepared;
    }
    
    static {
        INSTANCE = new PreparedStatePredicate();
    }
}
