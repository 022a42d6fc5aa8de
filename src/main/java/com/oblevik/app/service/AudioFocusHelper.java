/*
 * Wraps the Android audio focus API and publishes the focus state as a reactive stream. The
 * constructor builds one focus request whose listener sends system callbacks to onFocusChange,
 * which pushes states into a BehaviorProcessor that starts at Lost. requestFocus and abandonFocus
 * push their own outcome into the same processor, so it reflects both caller actions and system
 * changes. observeFocus exposes that processor without repeats, and getState reads its latest
 * value.
 */
package com.oblevik.app.service;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

public final class AudioFocusHelper
        implements AudioFocusManager {
    public final AudioManager audioManager;
    public final AudioManager.OnAudioFocusChangeListener focusListener;
    public final AudioFocusRequest focusRequest;
    public final BehaviorProcessor<AudioFocusState> stateSubject;

    public AudioFocusHelper(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.focusListener = focusChange -> onFocusChange(this, focusChange);
        // Delayed gain is refused, so a request is either
        // granted or failed right away.
        this.focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setOnAudioFocusChangeListener(focusListener).setWillPauseWhenDucked(false).setAcceptsDelayedFocusGain(false).build();
        // Starting at Lost means subscribers and getState see Lost before any request has been
        // made.
        this.stateSubject = BehaviorProcessor.createDefault(AudioFocusState.Lost);
    }

    // Mirrors system focus changes into the state subject; other changes are ignored
    public static final void onFocusChange(final AudioFocusHelper helper, final int focusChange) {
        // A ducking loss matches none of these branches, so the published state stays as it was.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            helper.stateSubject.onNext(AudioFocusState.LostTransient);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            helper.stateSubject.onNext(AudioFocusState.Lost);
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            helper.stateSubject.onNext(AudioFocusState.Granted);
        }
    }

    @Override
    public boolean requestFocus() {
        boolean granted;
        // Any result other than AUDIOFOCUS_REQUEST_GRANTED publishes Lost.
        if (this.audioManager.requestAudioFocus(this.focusRequest) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            granted = false;
        } else {
            granted = true;
        }
        this.stateSubject.onNext(granted ? AudioFocusState.Granted : AudioFocusState.Lost);
        return granted;
    }
    
    @Override
    public Flowable<AudioFocusState> observeFocus() {
        // hide keeps callers from casting back to the processor and pushing values;
        // distinctUntilChanged drops repeats, so a Granted from requestFocus followed by a Granted
        // from the listener reaches subscribers once.
        return this.stateSubject.hide().distinctUntilChanged();
    }
    
    @Override
    public void abandonFocus() {
        this.audioManager.abandonAudioFocusRequest(this.focusRequest);
        this.stateSubject.onNext(AudioFocusState.Lost);
    }
    
    @Override
    public AudioFocusState getState() {
        final AudioFocusState value = this.stateSubject.getValue();
        AudioFocusState state;
        // getValue is null when the processor holds no value, for example after it terminates;
        // Lost is returned then, so callers never get null.
        if ((state = value) == null) {
            state = AudioFocusState.Lost;
        }
        return state;
    }
}
