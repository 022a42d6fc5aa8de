/*
 * Forwards playback commands to the player of a bound MusicService and exposes the player's event
 * streams. Companion.bind starts and binds the service and records a ServiceBinding. When the
 * connection comes up, ServiceConnectionListener stores the service's player in the static
 * delegate, and Companion.unbind removes bindings and clears the delegate after the last one is
 * gone. Each command reads the delegate and forwards to it, doing nothing while it is null. Each
 * observe method returns the matching stream from provider, delivered on the Android main thread.
 */
package com.oblevik.app.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.Binding;
import unnamed.SongEvent;
import unnamed.QueueChanged;
import unnamed.PlaybackError;
import unnamed.SongChangedEvent;
import unnamed.TimestampChanged;
import unnamed.Track;
import unnamed.ShuffleChanged;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Player that forwards commands to the bound music service and drops them while no service is
 * connected.
 *
 * @param provider Source of the player event streams
 */
@SuppressLint({"CheckResult"})
public final class ServiceBridge implements
    PlaybackController {

  public static final ServiceBridge.Companion Companion = new ServiceBridge.Companion((DefaultConstructorMarker) null);
  // Shared by every instance, so one connection serves all bridges. It is null until the service
  // connects and again after the last unbind, and commands sent while it is null are dropped.
  public static PlaybackController delegate;
  // Live bindings created by bind. Whether this set is empty decides when unbind and
  // onServiceDisconnected may clear the delegate. Membership relies on ServiceBinding's value
  // equality.
  public static final HashSet<ServiceBridge.ServiceBinding> bindings = new HashSet<>();
  // Source of the event streams; unlike the commands, the streams do not depend on a connected
  // service.
  public final PlayerEvents provider;

  public static final void setDelegate(PlaybackController value) {
    delegate = value;
  }

  public static final HashSet getBindings() {
    return bindings;
  }

  @Override
  public Observable<QueueChanged> observeQueue() {
    // observeOn moves delivery to the Android main thread, so subscribers run there whatever
    // thread provider emits on. Each observe method below does the same for its own stream.
    return this.provider.queueChanges().observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<SongEvent> observeCompletions() {
    return this.provider.completionChanges().observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<StateChanged> observePlaybackState() {
    return this.provider.stateChanges().observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<ShuffleChanged> observeShuffle() {
    return this.provider.shuffleChanges().observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<SongChangedEvent> observeTrack() {
    return this.provider.songChanges().observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<PlaybackError> observeErrors() {
    return this.provider.errorChanges().observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<ModeChangedEvent> observeRepeatMode() {
    return this.provider.modeChanges().observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<TimestampChanged> observeProgress() {
    return this.provider.positionChanges().observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public void enqueue(List<Track> songs) {
    // The field is read once into a local, so the null check and the call use the same reference
    // even if the delegate is cleared in between. Every command below follows this pattern.
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.enqueue(songs);
    }

  }

  @Override
  public void addNext(List<Track> songs) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.addNext(songs);
    }

  }

  @Override
  public void playShuffled(List<Track> songs) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.playShuffled(songs);
    }

  }

  @Override
  public void playItem(List<Track> tracks, Track track) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.playItem(tracks, track);
    }

  }

  @Override
  public void removeItem(int position) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.removeItem(position);
    }

  }

  @Override
  public void removeItems(Set<Long> ids) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.removeItems(ids);
    }

  }

  @Override
  public void seekToItem(int position) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.seekToItem(position);
    }

  }

  @Override
  public void moveItem(int from, int to) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.moveItem(from, to);
    }

  }

  @Override
  public void play() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.play();
    }

  }

  @Override
  public void pause() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.pause();
    }

  }

  @Override
  public boolean isPlaying() {
    PlaybackController delegate = ServiceBridge.delegate;
    // Returns false while no service is connected, which callers cannot tell apart from a paused
    // player.
    return delegate != null ? delegate.isPlaying() : false;
  }

  @Override
  public void restore() {
    // Like every command, a restore requested before onServiceConnected is lost rather than held
    // for later.
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.restore();
    }

  }

  @Override
  public void togglePlayPause() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.togglePlayPause();
    }

  }

  @Override
  public void next() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.next();
    }

  }

  @Override
  public void previous() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.previous();
    }

  }

  @Override
  public void seekTo(long pos) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.seekTo(pos);
    }

  }

  @Override
  public void setRepeatMode(RepeatMode value) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.setRepeatMode(value);
    }

  }

  @Override
  public void setShuffle(boolean enabled) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.setShuffle(enabled);
    }

  }

  @Override
  public void saveState() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      // Skipped when no service is connected, so nothing is saved once the last unbind has cleared
      // the delegate.
      delegate.saveState();
    }

  }

  @Override
  public void release() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.release();
    }

  }

  // Only the event source belongs to the instance; the controller always comes from the static
  // delegate.
  public ServiceBridge(PlayerEvents provider) {
    this.provider = provider;
  }

  public static final class Companion {
    /**
     * bindService connects asynchronously, so the delegate is not set when this returns, and
     * commands issued right after bind are dropped until onServiceConnected runs. The service is
     * also started, which in Android terms lets it outlive its bindings. Each call creates a new
     * listener, so two binds from the same context give two distinct bindings.
     */
    public final Binding bind(Context context) {

      ServiceConnectionListener connection = new ServiceConnectionListener();
      Intent intent = new Intent(context, MusicService.class);
      context.startService(intent);
      context.bindService(intent, connection,
          Context.BIND_AUTO_CREATE);
      ServiceBinding binding = new ServiceBinding(context, connection);
      ServiceBridge.getBindings().add(binding);
      return binding;
    }

    public final void unbind(Binding binding) {

      // Any other Binding type is rejected before the set is touched.
      if (binding instanceof ServiceBinding) {
        ServiceBinding serviceBinding = (ServiceBinding) binding;
        serviceBinding.getContext().unbindService(serviceBinding.getConnection());
      } else {
        throw new IllegalArgumentException(
            "Wrong type of binding: " + binding.getClass());
      }

      // Android does not call onServiceDisconnected for unbindService, so clearing the delegate
      // here, after the last binding goes, is what stops forwarding.
      ServiceBridge.getBindings().remove(binding);
      if (ServiceBridge.getBindings().isEmpty()) {
        ServiceBridge.setDelegate(null);
      }

    }

    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  // Pairs the context and connection of one bind so that unbind can undo exactly that bind.
  public static final class ServiceBinding implements Binding {
    public final Context context;
    public final ServiceConnection connection;

    public ServiceBinding(Context context,
        ServiceConnection connection) {

      this.context = context;
      this.connection = connection;
    }

    public final ServiceConnection getConnection() {
      return this.connection;
    }

    public final Context getContext() {
      return this.context;
    }

    /**
     * Value equality on context and connection, matching hashCode, so that the HashSet in
     * ServiceBridge finds a binding by its contents.
     */
    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ServiceBridge.ServiceBinding) {
          ServiceBridge.ServiceBinding binding = (ServiceBridge.ServiceBinding) other;
          if (Intrinsics.areEqual(this.context, binding.context) && Intrinsics.areEqual(this.connection, binding.connection)) {
            return true;
          }
        }
        return false;
      } else {
        return true;
      }

    }

    @Override
    public int hashCode() {
      return this.context.hashCode() * 31 + this.connection.hashCode();
    }

    @Override
    public String toString() {
      return "ServiceBinding(context=" + this.context
          + ", connection=" + this.connection + ")";
    }
  }
}
