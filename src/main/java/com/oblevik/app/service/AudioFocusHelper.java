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
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.focusListener = focusChange -> onFocusChange(this, focusChange);
        // A focus type of 1 is AUDIOFOCUS_GAIN. Delayed gain is refused, so a request is either
        // granted or failed right away.
        this.focusRequest = new AudioFocusRequest.Builder(1).setOnAudioFocusChangeListener(focusListener).setWillPauseWhenDucked(false).setAcceptsDelayedFocusGain(false).build();
        // Focus counts as Lost until a request succeeds.
        this.stateSubject = BehaviorProcessor.createDefault(AudioFocusState.Lost);
    }

    // Mirrors system focus changes into the state subject; other changes are ignored
    public static final void onFocusChange(final AudioFocusHelper helper, final int focusChange) {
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
        // A result of 1 is AUDIOFOCUS_REQUEST_GRANTED. Any other result publishes Lost.
        if (this.audioManager.requestAudioFocus(this.focusRequest) != 1) {
            granted = false;
        } else {
            granted = true;
        }
        BehaviorProcessor stateSubject = this.stateSubject;
        final Object o = granted ? AudioFocusState.Granted : AudioFocusState.Lost;
        stateSubject.onNext((AudioFocusState) o);
        return granted;
    }
    
    @Override
    public Flowable<AudioFocusState> observeFocus() {
        // Repeated equal states are dropped. For example, abandonFocus after a loss emits nothing
        // new.
        final Flowable<AudioFocusState> distinctUntilChanged = this.stateSubject.hide().distinctUntilChanged();
        return distinctUntilChanged;
    }
    
    @Override
    public void abandonFocus() {
        this.audioManager.abandonAudioFocusRequest(this.focusRequest);
        // Lost is published directly here, without waiting for the change listener.
        this.stateSubject.onNext(AudioFocusState.Lost);
    }
    
    @Override
    public AudioFocusState getState() {
        final AudioFocusState value = this.stateSubject.getValue();
        AudioFocusState lost;
        // If the subject holds no value, Lost is reported.
        if ((lost = value) == null) {
            lost = AudioFocusState.Lost;
        }
        return lost;
    }
}
