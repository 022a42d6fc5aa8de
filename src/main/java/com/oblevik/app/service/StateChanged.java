/*
 * Event carrying one PlaybackState from the player, where isPlaying is true only for Playing.
 * Equality, hash and text depend on the state alone, so two events with the same state compare
 * equal and hash alike.
 */
package com.oblevik.app.service;

import unnamed.PlayerEvent;

public final class StateChanged extends PlayerEvent {
  public final PlaybackController.PlaybackState state;

  public final PlaybackController.PlaybackState getState() {
    return this.state;
  }

  public final boolean isPlaying() {
    return this.state == PlaybackController.PlaybackState.Playing;
  }

  public StateChanged(PlaybackController.PlaybackState state) {
    super(null);
    this.state = state;
  }

  @Override
  public String toString() {
    return "StateChanged(state=" + this.state + ")";
  }

  @Override
  public int hashCode() {
    return this.state.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof StateChanged) {
        StateChanged event = (StateChanged) other;
        if (this.state == event.state) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }

  }
}
