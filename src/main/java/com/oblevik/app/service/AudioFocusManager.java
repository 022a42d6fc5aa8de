package com.oblevik.app.service;

import io.reactivex.Flowable;

/**
 * Audio focus of the player.
 */
public interface AudioFocusManager
{
    /** Returns whether focus was granted. */
    boolean requestFocus();
    Flowable<AudioFocusState> observeFocus();
    void abandonFocus();
    AudioFocusState getState();
}
